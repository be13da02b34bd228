/*
 * Sends requests for the file-upload path. For a FileRequestInterface request, it opens an
 * HttpURLConnection itself and writes a multipart/form-data body built from getParamBody and the
 * request's boundary. It then rebuilds the reply as an Apache HttpResponse, so the rest of Volley
 * reads it like any other stack's result. Every other request falls through to HurlStack
 * unchanged. The whole reply body is read into memory before the connection is closed in the outer
 * finally.
 */
package com.meltazo.framework.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Stack for FileRequestExecutor: a FileRequestInterface request is posted as multipart/form-data
 * (a File value becomes a file part, any other value a text part); other requests go to HurlStack.
 */
public class FileHttpStack extends HurlStack {
	/**
	 * CRLF, the line separator that multipart framing requires between boundaries, headers and
	 * content.
	 */
	private static final String LINE = "\r\n";

	@Override
	public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
			throws IOException, AuthFailureError {
		if (!(request instanceof FileRequestInterface)) {
			return super.performRequest(request, additionalHeaders);
		}
		FileRequestInterface<?> fileRequest = (FileRequestInterface<?>) request;
		// getUrl returns the redirect URL when one has been set.
		HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
		connection.setConnectTimeout(request.getTimeoutMs());
		connection.setReadTimeout(request.getTimeoutMs());
		connection.setDoOutput(true);
		// Always POST, whatever getMethod returns.
		connection.setRequestMethod("POST");
		for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
			connection.addRequestProperty(header.getKey(), header.getValue());
		}
		// Added after the request's own headers; addRequestProperty appends, so a name present in
		// both maps is sent twice.
		for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
			connection.addRequestProperty(header.getKey(), header.getValue());
		}
		// Replaces any Content-Type added above. The server splits the body by the boundary
		// announced in this header, so it has to match getBoundary.
		connection.setRequestProperty("Content-Type", fileRequest.getBodyContentType());
		try {
			OutputStream out = connection.getOutputStream();
			try {
				writeBody(out, fileRequest.getBoundary(), fileRequest.getParamBody());
			} finally {
				// Closed in a finally so the stream is released even if writing fails; the
				// connection itself is released by the outer finally.
				out.close();
			}

			int code = connection.getResponseCode();
			BasicHttpResponse response = new BasicHttpResponse(
					new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), code, connection.getResponseMessage()));
			// For status 400 and above, getInputStream throws, so the error stream is read
			// instead. It can be null when there is no error body, which becomes a zero-length
			// entity.
			InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
			byte[] body = in == null ? new byte[0] : readAll(in);
			BasicHttpEntity entity = new BasicHttpEntity();
			entity.setContent(new ByteArrayInputStream(body));
			entity.setContentLength(body.length);
			entity.setContentType(connection.getContentType());
			response.setEntity(entity);
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				if (header.getKey() != null) {
					// getHeaderFields lists the status line under a null key, which is skipped;
					// for a repeated header, only its first value is kept.
					response.addHeader(new BasicHeader(header.getKey(), header.getValue().get(0)));
				}
			}
			return response;
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Each entry is written as "--boundary", CRLF, headers, a blank line, the content, and CRLF;
	 * then "--boundary--" CRLF closes the body. For example, name=Tom gives
	 * "--B\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nTom\r\n". Null params still
	 * write the closing line.
	 */
	private static void writeBody(OutputStream out, String boundary, Map<String, Object> params) throws IOException {
		if (params != null) {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				StringBuilder head = new StringBuilder("--").append(boundary).append(LINE);
				if (param.getValue() instanceof File) {
					File file = (File) param.getValue();
					head.append("Content-Disposition: form-data; name=\"").append(param.getKey())
							.append("\"; filename=\"").append(file.getName()).append('"').append(LINE)
							.append("Content-Type: application/octet-stream").append(LINE).append(LINE);
					out.write(head.toString().getBytes("UTF-8"));
					FileInputStream in = new FileInputStream(file);
					// The whole file is loaded into memory before writing; readAll closes the file
					// stream.
					out.write(readAll(in));
				} else {
					head.append("Content-Disposition: form-data; name=\"").append(param.getKey()).append('"')
							.append(LINE).append(LINE).append(param.getValue());
					out.write(head.toString().getBytes("UTF-8"));
				}
				out.write(LINE.getBytes("UTF-8"));
			}
		}
		out.write(("--" + boundary + "--" + LINE).getBytes("UTF-8"));
	}

	/**
	 * Reads to end of stream in 4 KB chunks and closes the stream, so it cannot be reused
	 * afterwards.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}
}
