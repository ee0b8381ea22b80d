/*
 * Contract for an interceptor: intercept gets a Chain that exposes the current request, the
 * connection and the call, and whose proceed passes a request on and returns its response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor
{
	
	Response intercept(Chain chain) throws IOException;
	
	interface Chain
	{
		
		Request request();
		
		Response proceed(Request request) throws IOException;
		
		Connection connection();
		
		HttpCall call();
	}
}
