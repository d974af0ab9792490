/*
 * Sends HTTP GET and multipart POST requests through Apache HttpClient, mostly off the UI thread
 * with AsyncTask. requestGetString runs MyGetHttpTask, which adds a keyapi header from NNModels,
 * reads the body as UTF-8 lines and hands the text to the Idelegate callback on the UI thread.
 * requestPostParams runs MyPostHttpTask, which posts the built multipart entity and keeps the
 * reply inside the task. getStringOnHttpRequest_Background does the same GET read on the calling
 * thread, without the header.
 */
package common_logic.http_request;

import android.app.Activity;
import android.os.AsyncTask;

import com.renvinor.frame.delegate.Idelegate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class API_HttpRequest {

    /**
     * Returns at once; later, on the UI thread, the listener gets the body, or "" when anything
     * failed.
     */
    public static void requestGetString(String url, Idelegate mylistener) {
        new MyGetHttpTask(url, mylistener).execute();
    }

    public static void requestPostParams(String url, MultipartEntityBuilder entity, Activity activity) {
        new MyPostHttpTask(url, entity, activity).execute();
    }

    public static void requestPostParams(String url, MultipartEntityBuilder entity) {
        new MyPostHttpTask(url, entity).execute();
    }

    private static class MyGetHttpTask extends AsyncTask<Void, Void, String> {
        String url;
        Idelegate myListener;
        /**
         * Starts as "" so a failed request delivers an empty string rather than null.
         */
        String sResult = "";
        InputStream inputStream;

        public MyGetHttpTask(String url, Idelegate myListener) {
            this.url = url;
            this.myListener = myListener;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                HttpClient httpclient = new DefaultHttpClient();

                // Only spaces are percent-encoded; every other character of the URL is sent as
                // given.
                HttpGet httpget = new HttpGet(url.replace(" ", "%20"));
                // A new key is made for each request, since it is derived from the current time.
                httpget.addHeader("keyapi", NNModels.createKeyApi());
                HttpResponse response = httpclient.execute(httpget);

                HttpEntity entity = response.getEntity();
                inputStream = entity.getContent();
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (ClientProtocolException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            // readLine strips line endings, so each line gets "\n" back, which also leaves a
            // newline after the last line; the 8 is the reader's buffer size in chars.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "utf-8"), 8)) {
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                inputStream.close();
                sResult = sb.toString();
            } catch (Exception e) {
            }
            return sResult;
        }

        @Override
        protected void onPostExecute(String serverResponse) {
            // The second argument is 0 in every case, whether the request succeeded or not.
            myListener.callBack(serverResponse, 0);
        }
    }

    private static class MyPostHttpTask extends AsyncTask<Void, Void, Void> {
        String url;
        MultipartEntityBuilder params;
        String sResult;
        Activity activity;

        public MyPostHttpTask(String url,
                              MultipartEntityBuilder params, Activity activity) {
            this.url = url;
            this.activity = activity;
            this.params = params;
        }

        public MyPostHttpTask(String url,
                              MultipartEntityBuilder params) {
            this.url = url;
            this.params = params;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(url);
                // The caller's builder is only built here, on the background thread, so it must be
                // fully filled before requestPostParams is called.
                httppost.setEntity(this.params.build());
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity httpEntity = response.getEntity();
                sResult = EntityUtils.toString(httpEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }

    /**
     * Blocks on the calling thread until the body is read, and returns "" on failure just like the
     * task.
     */
    public static String getStringOnHttpRequest_Background(String url) {
        InputStream inputStream = null;
        String result = "";
        try {

            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url.replace(" ", "%20"));
            HttpResponse response = httpclient.execute(httpget);
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (ClientProtocolException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream, "utf-8"), 8)) {
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
        } catch (Exception e) {
        }
        return result;
    }
}
