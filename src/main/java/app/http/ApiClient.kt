package app.http

import com.google.gson.Gson
import ke.y_2
import qd.z_2
import java.util.concurrent.TimeUnit

object ApiClient {
    /**
     * Built on first access. deviceLabel is read only at that point, so it must be set before api
     * is first used.
     */
    val api: y_2 by lazy {
        val logging = de.a_2(RetrofitLogger())
        logging.b = 4
        val okBuilder = z_2.a_2()
        // Both limits are 60 seconds.
        okBuilder.b( 60, TimeUnit.SECONDS)
        okBuilder.c( 60, TimeUnit.SECONDS)
        okBuilder.A = rd.c_2.b("timeout", 60.toLong(), TimeUnit.SECONDS)
        okBuilder.c.add(logging)
        okBuilder.c.add(HeaderInterceptor)
        val okHttpClient = z_2(
            okBuilder
        )
        val builder = y_2.b_2()
        val gson = Gson()

        builder.d.add(le.a_2(gson))
        builder.b = okHttpClient
        builder.a(HeaderInterceptor.deviceLabel)
        val retrofit = builder.b()
        retrofit
    }
}
