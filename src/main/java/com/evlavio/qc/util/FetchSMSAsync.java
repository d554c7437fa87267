package com.evlavio.qc.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.evlavio.qc.api.response.AsyncResponse;

import java.util.ArrayList;

public class FetchSMSAsync extends AsyncTask<Context, Void, Void> {

    public AsyncResponse delegate = null;
    ArrayList<String> smsList;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Context... params) {
        smsList = new ArrayList<>();
        int i = 0;
        Context context = params[0];
        ContentResolver contentResolver = context.getContentResolver();
        Cursor smsInboxCursor = contentResolver.query(Uri.parse("content://sms/inbox"), new String[] { "body", "address" }, null, null, "date desc limit 100");

        // Empty inbox: nothing to read
        if(!smsInboxCursor.moveToFirst()) return null;

        do
        {
            String sender = smsInboxCursor.getString(smsInboxCursor.getColumnIndexOrThrow("address"));

            if(sender.toLowerCase().contains("gem"))
            {
                Log.d("sender : ", sender);
                String smsBody = smsInboxCursor.getString(smsInboxCursor.getColumnIndexOrThrow("body"));
                smsList.add(smsBody);

                if(++i == 150)
                    break;
            }
        }while(smsInboxCursor.moveToNext());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        delegate.processFinish(smsList.toArray(new String[smsList.size()]));
    }
}
