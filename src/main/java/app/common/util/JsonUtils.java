/*
 * Wraps one shared Gson instance to parse JSON into an object or a list, and to serialize an
 * object. It also reads a text asset into a single string. The asset reader joins lines without
 * separators. If opening or reading fails, it prints the error and returns whatever was read so
 * far, which is empty if the open failed.
 */
package app.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class JsonUtils {

    public static final Gson gson=new Gson();


    /**
     * Delegates to the shared Gson; a null input gives null.
     */
    public static <T> T fromJson(String _json, Class<T> _class) {
        return gson.fromJson(_json, _class);
    }

    /**
     * The text must be a JSON array, since getAsJsonArray throws IllegalStateException for any
     * other top-level value; each element is converted in order, so two objects give a two-item
     * list.
     */
    public static <T> List<T> fromJsonList(String _json, Class<T> _class) {
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(_json).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, _class));
        }
        return list;
    }

    public static String readAssetText(Context ctx, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = ctx.getAssets();
            // try-with-resources closes the reader, and with it the asset stream, even when
            // reading throws.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // readLine strips line breaks, so lines "a" and "b" become "ab".
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String readAsset(Context ctx, String fileName) {
        return readAssetText(ctx, fileName);
    }

    public static String toJson(Object value){
        // A null value becomes an empty string, not the JSON literal null.
        return value!=null?gson.toJson(value):"";
    }
}
