/*
 * Wraps the app's HTTP traffic with one server. Most methods pack a numeric code from AppRequests
 * and their arguments into ContentValues, store the caller's handler in a field, and hand off to
 * call(). call() posts everything as form fields to a single API endpoint and passes the JSON
 * reply, or a failure, to that handler. File downloads are GET requests under the server's files
 * path, and uploads go to the same endpoint as multipart requests, either through the background
 * upload service, which returns an upload ID, or through AndroidNetworking directly. A static pair
 * of methods checks reachability, first locally and then by fetching a probe URL on a new thread.
 */
package com.evlavio.qc.service;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.evlavio.qc.BuildConfig;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.api.handler.NetworkStateHandler;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.UploadBundle;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadNotificationConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no state beyond the last handler passed in, so one instance can be reused; each request
 * method replaces that handler before posting.
 */
public class NetworkService {
    /**
     * Maps each operation to the integer posted as the request parameter. call() and the upload
     * methods write val() into the body, so changing a number here changes the code the server
     * receives.
     */
    private enum AppRequests {
        LOGIN(2),
        GET_MATERIALS_AND_VENDORS_FOR_PROJECT(28),
        GET_PROJECTS_FOR_USER(29),
        GENERIC_REQUEST(309),
        GENERIC_FILE_UPLOAD(31),
        GET_PENDING_RFI(311),
        GET_MATERIAL_TEST_HISTORY(601),
        UPDATE_APNS_TOKEN_FOR_USER(602),
        GET_PENDING_ACTIVITY_RFI_FOR_USER(312),
        GET_PROJECT_PREFERENCES(313),
        GET_ALL_QUALITY_OBS(314),
        GET_ALL_NCR(315),
        REQUEST_REINSPECTION(316),
        GET_RFI_DATA_PAGINATED(321),
        P2_BLOCK_UNBLOCK_RFI(801),
        GET_MATERIAL_RFI_FOR_PROJECT(3110),
        GET_NCR_DETAILS(1031),
        STD_MEDIA_UPLOAD(4501),
        STD_MEDIA_FETCH(4502),
        STD_MEDIA_INFO_UPDATE(4503),
        NCR_TARGET_DATE_CHANGE(4504),
        SNAG_START(6501),
        SNAG_UPDATE(6502),
        GET_SNAG_FOR_PROJECT(6503),
        GET_SNAG_WITH_SNAG_ID(6504),
        GET_SNAG_FOR_LOCATION_COMBO(6505);

        private final int value;

        AppRequests(int value) {
            this.value = value;
        }

        /**
         * Returns the code that the request builders write; for example, LOGIN.val() is 2 and is
         * posted as request=2.
         */
        public int val() {
            return this.value;
        }
    }

    /**
     * Base address built from build-time BuildConfig fields in the order protocol, host, colon,
     * port. Every other URL in this class derives from it.
     */
    public static final String SERVER_IP = BuildConfig.server_protocol + BuildConfig.host_name + ":" + BuildConfig.app_port;
    /**
     * Root of the API. The download methods append files/ or files/checklists/ and a file name to
     * it.
     */
    private static final String SERVER_BASE_URL = SERVER_IP + "/portal/yii/api/";
    public static final String SERVER_DOC_PATH = SERVER_IP + "/portal/yii/api//files/";

    /**
     * The one URL that every call() post and every upload targets. The request code in the body,
     * not the URL, tells operations apart.
     */
    public final String API_END_POINT = SERVER_IP + "/portal/yii/api/index.php?r=site/login";
    public final String RAW_UPLOAD_URL = SERVER_IP + "/portal/yii/api/rawUpload.php";
    /**
     * Set by each request method and read by call(). Each new request replaces it, so it holds
     * only the most recent caller's handler.
     */
    NetworkResponseHandler handler;

    /**
     * Posts username and password with the LOGIN code. The reply JSON goes to handler.onSuccess,
     * and network or parse errors go to onFailure.
     */
    public void login(String user, String password, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.LOGIN.val());
        cv.put("username", user);
        cv.put("password", password);

        call(cv);
    }

    public void updatetoken(String user_id, String token, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.UPDATE_APNS_TOKEN_FOR_USER.val());
        cv.put("user_id", user_id);
        cv.put("token", token);

        call(cv);
    }

    public void getprojects(String user_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_PROJECTS_FOR_USER.val());
        cv.put("user_id", user_id);

        call(cv);
    }

    /**
     * The project id is posted under the user_id key, not project_id, so any change to the key
     * names must keep this pairing.
     */
    public void getprojectpreferences(String project_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_PROJECT_PREFERENCES.val());
        cv.put("user_id", project_id);

        call(cv);
    }

    /**
     * As with project preferences, the project id is sent under the user_id key.
     */
    public void getallqualityobs(String project_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_ALL_QUALITY_OBS.val());
        cv.put("user_id", project_id);

        call(cv);
    }
    /**
     * Both ids are renamed in the request: project_id is sent as user_id and ncr_id as request_id.
     */
    public void request_reinspection(String project_id, String ncr_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.REQUEST_REINSPECTION.val());
        cv.put("user_id", project_id);
        cv.put("request_id", ncr_id);

        call(cv);
    }
    public void getallncr(String user_id, String project_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_ALL_NCR.val());
        cv.put("user_id", user_id);
        cv.put("project_id", project_id);

        call(cv);
    }

    /**
     * module is sent as module.toString(), so changing that text changes the value the server
     * receives.
     */
    public void GetAttachmentsForModule(AppModules module, String linkedId, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.STD_MEDIA_FETCH.val());
        cv.put("module", module.toString());
        cv.put("linked_id", linkedId);

        call(cv);
    }

    /**
     * Fetches a file by GET and expects a JSON object body; any other body, an HTTP error or a
     * network failure comes through onError and becomes onFailure. Example: f_name "a.json"
     * requests SERVER_IP + "/portal/yii/api/files/a.json".
     */
    public void downloadFileFromServer(String f_name, NetworkResponseHandler handler) {
        this.handler = handler;

        String file_url = SERVER_BASE_URL + "files/" + f_name;

        Log.d("DOWNLOAD MMST", file_url);

        ANRequest.GetRequestBuilder request_builder = AndroidNetworking.get(file_url);
        // Bypasses the library's response cache so that a repeated download returns the server's
        // current file, not a stored copy.
        request_builder.doNotCacheResponse();
        request_builder.setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Uses the handler parameter directly, so the field assignment above has no effect
                // on this callback.
                handler.onSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                Log.e("NTWRK", anError.toString());
                handler.onFailure();
            }
        });
    }

    /**
     * Works like downloadFileFromServer but reads from files/checklists/ and parses the reply as a
     * JSON array. A saved checklist must therefore be a top-level array; an object body fails
     * through onError.
     */
    public void downloadSavedCheckListFromServer(String f_name, NetworkResponseHandler handler) {
        this.handler = handler;

        String fileURL = SERVER_BASE_URL + "files/checklists/" + f_name;

        Log.d("DOWNLOAD CHKLIST", fileURL);

        ANRequest.GetRequestBuilder rb = AndroidNetworking.get(fileURL);
        rb.doNotCacheResponse();
        rb.setPriority(Priority.HIGH)
                .build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                handler.onSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                Log.e("NTWRK", anError.toString());
                handler.onFailure();
            }
        });
    }


    /**
     * Passes an already-formatted request string through under sms_request without inspecting it.
     */
    public void genericrequest(String req, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GENERIC_REQUEST.val());
        cv.put("sms_request", req);

        call(cv);
    }


    public void donwloadpendingrequests(String user_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_PENDING_RFI.val());
        cv.put("user_id", user_id);

        call(cv);
    }

    public void downloadMaterialRFI(String user_id, String project_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_MATERIAL_RFI_FOR_PROJECT.val());
        cv.put("user_id", user_id);
        cv.put("project_id", project_id);

        call(cv);
    }

    public void downloadpending_activityrequests(String user_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_PENDING_ACTIVITY_RFI_FOR_USER.val());
        cv.put("user_id", user_id);

        call(cv);
    }


    /**
     * Fetches activity RFIs one page at a time. last_index is an int that call() turns into text,
     * so 40 is posted as "40"; the caller chooses the index for the next page.
     */
    public void download_activity_rfi(String user_id, String project_id, int last_index, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_RFI_DATA_PAGINATED.val());
        cv.put("user_id", user_id);
        cv.put("project_id", project_id);
        cv.put("last_index", last_index);

        call(cv);
    }

    /**
     * history_test_ids is posted as a single string under testIds, so the caller must join any
     * list of ids first.
     */
    public void GetMaterialTestHistory(String project_id, String material_name, String vendor, String history_test_ids, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_MATERIAL_TEST_HISTORY.val());
        cv.put("project_id", project_id);
        cv.put("mat_name", material_name);
        cv.put("vendor", vendor);
        cv.put("testIds", history_test_ids);

        call(cv);
    }

    public void GetNCRDetails(String ncr_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_NCR_DETAILS.val());
        cv.put("ncr_id", ncr_id);

        call(cv);
    }

    /**
     * The boolean is encoded as 1 or 0 in blocked. For example, is_block true posts blocked=1,
     * which call() sends as the text "1".
     */
    public void BlockOrUnblockRFI(String user_id, String project_id, String rfi_id, String reason, boolean is_block, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.P2_BLOCK_UNBLOCK_RFI.val());
        cv.put("user_id", user_id);
        cv.put("request_id", rfi_id);
        cv.put("project_id", project_id);
        cv.put("reason", reason);
        cv.put("blocked", (is_block) ? 1 : 0);

        call(cv);
    }

    /**
     * target_date is posted as given and is not parsed or checked here, so its format is up to the
     * caller.
     */
    public void NCRTargetDateChange(String user_id, String project_id, String ncr_id, String target_date, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.NCR_TARGET_DATE_CHANGE.val());
        cv.put("user_id", user_id);
        cv.put("ncr_id", ncr_id);
        cv.put("project_id", project_id);
        cv.put("target_date", target_date);

        call(cv);
    }

    /**
     * The location is given as three separate level strings, each posted under its own
     * location_level_N key.
     */
    public void GetSnagForSelectedLocation(String user_id, String project_id, String level_1, String level_2, String level_3, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_SNAG_FOR_LOCATION_COMBO.val());
        cv.put("user_id", user_id);
        cv.put("project_id", project_id);
        cv.put("location_level_1", level_1);
        cv.put("location_level_2", level_2);
        cv.put("location_level_3", level_3);

        call(cv);
    }

    /**
     * Unlike GetSnagForSelectedLocation, this takes project_id before user_id. location_type and
     * other_details are posted alongside the three location levels.
     */
    public void StartSnaggingAtLocation(String project_id, String user_id, String level_1, String level_2, String level_3, String locationType, String otherDetails, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.SNAG_START.val());
        cv.put("user_id", user_id);
        cv.put("project_id", project_id);
        cv.put("location_level_1", level_1);
        cv.put("location_level_2", level_2);
        cv.put("location_level_3", level_3);
        cv.put("location_type",locationType);
        cv.put("other_details",otherDetails);
        call(cv);
    }

    public void GetSnagsForProject(String project_id, String user_id, NetworkResponseHandler handler) {
        this.handler = handler;

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.GET_SNAG_FOR_PROJECT.val());
        cv.put("user_id", user_id);
        cv.put("project_id", project_id);

        call(cv);
    }

    /**
     * Posts every entry of cv as a form field to API_END_POINT and delivers the parsed JSON object
     * to the handler. Each value must be non-null because toString() is called on it; ints and
     * booleans become text, so replace=true is posted as "true". ContentValues is keyed, so a key
     * put twice keeps only its last value.
     */
    private void call(ContentValues cv) {
        // Copies the field into a local before the asynchronous request starts. This request's
        // callbacks then keep their handler even if another request method reassigns the field
        // before the reply arrives.
        final NetworkResponseHandler responseHandler = handler;
        ANRequest.PostRequestBuilder requestBuilder = AndroidNetworking.post(API_END_POINT);

        Log.v("NTWRK call", "Connecting to " + API_END_POINT);
        for (Map.Entry<String, Object> valueSet : cv.valueSet()) {
            String key = valueSet.getKey().toString();
            Object value = valueSet.getValue();
            requestBuilder.addBodyParameter(key, value.toString());
            // the password is masked so it never reaches the log
            String loggedValue = "password".equals(key) ? "****" : value.toString();
            Log.v("NTWRK call", "with param  [" + key + " : " + loggedValue + "]");
        }

        //build and call
        requestBuilder.setTag("GEM");
        requestBuilder.setPriority(Priority.HIGH);

        // The reply must be a JSON object. An array, plain text or an HTTP error status is
        // reported through onError and reaches the handler as onFailure, with no detail.
        requestBuilder.build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseHandler.onSuccess(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("NTWRK", anError.toString());
                        responseHandler.onFailure();
                    }
                });
    }

    /**
     * Queues a multipart upload with the background upload service and returns its upload ID at
     * once; the transfer, with up to 100 retries and a notification, happens after this returns.
     * Any exception while building or starting the request, including one from a null file, is
     * logged and returned as null, so callers must check for null.
     */
    public String uploadFileInBackground(Context context, File file, String filename) {

        try {
            final String upload_url = API_END_POINT;
            final String uploadID = new MultipartUploadRequest(context, upload_url)
                    .addFileToUpload(file.getAbsolutePath(), "file") //Adding file
                    .addParameter("name", filename)
                    .addParameter("request", "" + AppRequests.GENERIC_FILE_UPLOAD.val()) //Adding text parameter to the request
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(100)
                    .startUpload(); //Starting the upload
            return uploadID;
        } catch (Exception e) {
            Log.e("AndroidUploadService", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Sends metadata for files already uploaded, as one Base64-encoded JSON array. Null entries
     * are skipped, so {b1, null, b2} gives a two-element array, and an empty or all-null input
     * still posts the encoding of "[]". The throws clause covers JSONException from
     * JSONObject.put.
     */
    public void UpdateFileInfo(UploadBundle[] ubba, boolean replace, NetworkResponseHandler handler) throws Exception {
        this.handler = handler;

        JSONArray upload_array = new JSONArray();

        for (int i = 0; i < ubba.length; i++) {
            UploadBundle ub = ubba[i];

            if (ub != null) {
                JSONObject ob = new JSONObject();
                ob.put("name", ub.getUniqid());
                ob.put("attachment_type", ub.getAttachment_type().toString());
                ob.put("linked_module", ub.getLinked_module().toString());
                ob.put("linked_id", ub.getLinked_id());
                ob.put("fast_search_key", ub.getFast_search_key());
                ob.put("attachment_meta_data", ub.getAttachment_meta_data());
                ob.put("user_id", ub.getUser_id());

                upload_array.put(ob);
            }
        }

        ContentValues cv = new ContentValues();
        cv.put("request", AppRequests.STD_MEDIA_INFO_UPDATE.val());
        // The boolean reaches the server as the text "true" or "false" through call()'s
        // toString().
        cv.put("replace", replace);
        // Encodes with the platform's default charset. Base64.DEFAULT inserts line breaks into
        // long output, so the receiving side must accept wrapped Base64.
        cv.put("data", Base64.encodeToString(upload_array.toString().getBytes(Charset.defaultCharset()), Base64.DEFAULT));

        call(cv);
    }

    /**
     * Uploads one bundle's file and its metadata in a single multipart request; UpdateFileInfo, by
     * contrast, sends metadata only. The bundle's uniqid is sent as name. Returns the upload ID,
     * or null if anything fails before the upload starts, including a null bundle or file.
     */
    public String UploadFileToServer(Context context, boolean replace, UploadBundle ub) {
        try {
            final File file = ub.getFile();
            final String filename = ub.getUniqid();

            final String upload_url = API_END_POINT;
            final String uploadID = new MultipartUploadRequest(context, upload_url)
                    .addFileToUpload(file.getAbsolutePath(), "file") //Adding file
                    .addParameter("name", filename)
                    .addParameter("request", "" + AppRequests.STD_MEDIA_UPLOAD.val()) //Adding text parameter to the request
                    .addParameter("attachment_type", ub.getAttachment_type().toString())
                    .addParameter("linked_module", ub.getLinked_module().toString())
                    .addParameter("linked_id", ub.getLinked_id())
                    .addParameter("fast_search_key", ub.getFast_search_key())
                    .addParameter("attachment_meta_data", ub.getAttachment_meta_data())
                    .addParameter("user_id", ub.getUser_id())
                    .addParameter("replace", (replace) ? "true" : "false")
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(100)
                    .startUpload(); //Starting the upload
            return uploadID;
        } catch (Exception e) {
            Log.e("AndroidUploadService", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Result and error are only logged, so the caller never learns whether this upload succeeded.
     */
    public void uploadFileToServer(File f, String filename) {
        AndroidNetworking.upload(API_END_POINT)
                .addMultipartFile("file", f)
                .addMultipartParameter("name", filename)
                .addMultipartParameter("request", "" + AppRequests.GENERIC_FILE_UPLOAD.val())
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        // progress is not tracked
                    }
                })
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("upimage", response);
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("upimage", error.toString());
                    }
                });
    }

    /**
     * Sends the same multipart request as the two-argument overload but reports the reply to the
     * given handler. It does not use or change the handler field.
     */
    public void uploadFileToServer(File f, String filename, NetworkResponseHandler handler) {
        AndroidNetworking.upload(API_END_POINT)
                .addMultipartFile("file", f)
                .addMultipartParameter("name", filename)
                .addMultipartParameter("request", "" + AppRequests.GENERIC_FILE_UPLOAD.val())
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        // progress is not tracked
                    }
                })
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // a response that is not JSON is reported as an empty object
                        try {
                            JSONObject json = new JSONObject(response);
                            handler.onSuccess(json);
                        } catch (Exception e) {
                            handler.onSuccess(new JSONObject());
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        error.printStackTrace();
                        Log.e("upimage", error.toString());
                        handler.onFailure();
                    }
                });
    }

    /**
     * Checks connectivity in two stages. With no active or connected network, it reports false at
     * once on the calling thread. Otherwise isHostAvailable answers later on a background thread,
     * so the handler must not touch the UI directly.
     */
    public static void isNetworkAvailable(final Context context, final NetworkStateHandler handler) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected())
            isHostAvailable(handler);
        else
            handler.onResult(false);
    }

    /**
     * Starts a new thread for each check because HttpURLConnection blocks and cannot run on the
     * main thread. The probe URL comes from the connectivity_url system property, with a fixed
     * default when the property is unset.
     */
    private static void isHostAvailable(final NetworkStateHandler handler) {
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(System.getProperty("connectivity_url", "https://www.google.co.in"));
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    try {
                        System.out.println(urlc.getResponseCode());
                        // Only status 200 counts as reachable; any other status, such as 204 or
                        // 404, reports false.
                        if (urlc.getResponseCode() == 200)
                            handler.onResult(true);
                        else
                            handler.onResult(false);
                    } finally {
                        // Disconnects in finally so the connection is released whether reading the
                        // status succeeds or throws.
                        urlc.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A malformed URL, a timeout or an I/O error all report false, so a failed
                    // probe still gives the handler a result.
                    handler.onResult(false);
                }
            }
        }.start();
    }

}
