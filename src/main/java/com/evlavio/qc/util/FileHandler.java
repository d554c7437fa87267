package com.evlavio.qc.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileHandler {

    public static void writeToFile(String filename,JSONObject json, Context con)
    {
        writeToFile(filename, json.toString(), con);
    }

    public static void writeToFile(String filename, JSONArray json, Context con)
    {
        writeToFile(filename, json.toString(), con);
    }

    public static String readFromFile(String filename, Context con)
    {
        try {
            String path = con.getFilesDir().getAbsolutePath() + "/" + filename;
            File fl;
            if ((fl = new File(path)).exists()) {
                FileInputStream fin = new FileInputStream(fl);
                try {
                    byte[] buffer = new byte[(int) fl.length()];
                    fin.read(buffer);
                    return new String(buffer);
                } finally {
                    fin.close();
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    public static void writeToFile(String filename, String json, Context con)
    {
        try {
            String path = con.getFilesDir().getAbsolutePath() + "/" + filename;
            File fl = new File(path);
            if (fl.exists())
                fl.delete();
            else
                fl.createNewFile();

            FileOutputStream fout = new FileOutputStream(fl);
            try {
                fout.write(json.getBytes());
            } finally {
                fout.close();
            }
        }
        catch(IOException e){e.printStackTrace();}
    }

    public static JSONObject getJSONFromFile(String filename, Context con) throws JSONException {
        return new JSONObject(readJsonText(filename, con));
    }

    public static JSONArray getJSONArrayFromFile(String filename, Context con) throws JSONException {
        return new JSONArray(readJsonText(filename, con));
    }

    /** The file's text; a file that can't be read throws JSONException like unparsable text. */
    private static String readJsonText(String filename, Context con) throws JSONException {
        String text = readFromFile(filename, con);
        if (text == null)
            throw new JSONException("Could not read " + filename);
        return text;
    }
}
