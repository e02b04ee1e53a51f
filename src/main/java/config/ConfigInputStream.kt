package config

import java.io.FilterInputStream
import java.io.InputStream

/**
 * The stream both config sources (the downloaded file and assets/config) are read through. It
 * passes the bytes on unchanged: the config is plain JSON.
 */
class ConfigInputStream(input: InputStream) : FilterInputStream(input)
