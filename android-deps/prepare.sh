#!/bin/bash
# Unpacks the AARs that Maven fetched, joins their classes into one jar for the app's class path
# and runs Debian's aapt (aapt1) over the app's and the libraries' resources.
# Arguments: the target folder of this module, the app's src/main folder.
set -euo pipefail
target=$1
main=$(cd "$2" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# R is generated for these app packages as well as for every library's own package.
app_packages="com.belnotix.money com.norroro.money com.norroro.app.libcommon com.norroro.design app"

here=$(cd "$(dirname "$0")" && pwd)
# The app's sources that compile so far: src/main/java less the paths in excluded-sources.txt.
rm -rf "$target/java" && mkdir -p "$target/java"
tar -C "$main/java" --exclude-from="$here/excluded-sources.txt" -cf - . | tar -C "$target/java" -xf -

# The libraries are unpacked again only when the list of AARs changed.
fresh=""
[ "$target/android-classes.jar" -nt "$here/pom.xml" ] && fresh=yes
[ -z "$fresh" ] && rm -rf "$target/aar" "$target/merged" "$target/test-merged"
rm -rf "$target/gen"
mkdir -p "$target/aar" "$target/merged" "$target/test-merged" "$target/gen" "$target/test-config/com/android/tools"
res_args=(-S "$main/res")
packages=""
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ -n "$fresh" ]; then
    packages="$packages $(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    continue
  fi
  unzip -q -o "$aar" -d "$dir"
  into="$target/merged"
  case "$name" in monitor-*) into="$target/test-merged" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$into" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.version' 2>/dev/null || true
  done
  packages="$packages $(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 does not take a format on attributes of the android: namespace.
    find "$dir/res" -name '*.xml' -path '*values*' -exec \
      sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res_args+=(-S "$dir/res")
  fi
done
if [ -z "$fresh" ]; then
  (cd "$target/merged" && jar cf "$target/android-classes.jar" .)
  (cd "$target/test-merged" && jar cf "$target/android-test-classes.jar" .)
fi

extra=$(echo $app_packages $packages | tr ' ' '\n' | grep -v '^com.belnotix.money$' | sort -u | paste -sd: -)
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/gen" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=com.belnotix.money
PROPS
