/*
 * Sends one Retrofit call to a local MockWebServer and checks both directions of the Gson mapping:
 * the JSON keys written for a request bean and the values read into a response bean. The server
 * answers with a canned body, and the test then inspects the recorded request and the parsed
 * response.
 */
package com.ap.sas.schoolactivities.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The rule every server job rests on: beans cross the wire under their annotated keys. */
public class BeanJsonTest {

    interface Api {
        @POST("logout")
        Call<ServiceResponse> logout(@Body LogOutRequest request);
    }

    @Test
    public void requestKeysAndResponseFieldsFollowTheAnnotations() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The reply is queued before the call so that the first request receives it; Medium is
            // a one-element array that getMediums is expected to read.
            server.enqueue(new MockResponse().setBody("{\"RESPONSE_CODE\":\"200\",\"RESPONSE_MESSAGE\":\"ok\","
                    + "\"ROLE_ID\":\"23\",\"Medium\":[{\"MEDIUM_ID\":\"1\",\"MEDIUM_NAME\":\"Telugu\"}]}"));
            server.start();
            // The base URL comes from the running server, whose port is only known once it has
            // started; the trailing slash lets the relative path logout resolve under it.
            Api api = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
            LogOutRequest request = new LogOutRequest();
            request.setModule("Logout");
            request.setUserId("T100");
            Response<ServiceResponse> response = api.logout(request).execute();

            // takeRequest gives back the request the call has already sent, so its body is the
            // serialized LogOutRequest.
            RecordedRequest sent = server.takeRequest();
            JsonObject json = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
            assertEquals("Logout", json.get("MODULE").getAsString());
            assertEquals("T100", json.get("USER_NAME").getAsString());
            // The Java field names must not appear in the JSON next to the annotated keys.
            assertTrue(!json.has("module") && !json.has("userId"));

            // Each getter is checked against the key in the canned body that it has to map from.
            ServiceResponse body = response.body();
            assertEquals("200", body.getResponseCode());
            assertEquals("23", body.getRoleId());
            assertEquals("Telugu", body.getMediums().get(0).getMediumName());
        }
    }
}
