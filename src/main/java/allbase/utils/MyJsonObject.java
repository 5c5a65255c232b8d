/*
 * Converts between Java objects and JSON with Gson; the parse methods take JSON text when type is
 * 0 (read through toString), or any other object, which jsonObject first serialises so it can be
 * re-read as classOfT or a list of it.
 */
package allbase.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MyJsonObject {
    public static <T> T fromJson(Object object, Class<T> classOfT,int type) throws JsonSyntaxException {
        String mObject;
        // A type other than 0 round-trips through Gson, so a map from getMapData can be turned
        // into a classOfT instance.
        if(type==0){
            mObject = object.toString();
        }else {
            mObject=jsonObject(object);
        }
        return new  Gson().fromJson(mObject,classOfT);
    }

    public static <T> ArrayList<T> fromJsonList(Object object, Class<T> classOfT, int type) throws JsonSyntaxException {
        String mObject;
        if(type==0){
            mObject = object.toString();
        }else{
            mObject=jsonObject(object);
        }
        // element type taken from classOfT so items are not left as generic maps
        ArrayList<T> mList = new Gson().fromJson(mObject, TypeToken.getParameterized(ArrayList.class, classOfT).getType());
        return mList;
    }

    public static String jsonObject(Object object) {
        String str = new Gson().toJson(object);
        return str;
    }

    /**
     * Reads a JSON object into a map; string values stay Strings.
     */
    public static Map<String, Object> getMapData(String json) {
        // Numbers come back as Double.
        return new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
    }
}
