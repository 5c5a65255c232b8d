/*
 * Builds the request objects the screens send. Each public method fills a parameter map and passes
 * it, with a fixed mark, to prames(), and url() maps the same mark to an address. The singleton
 * holds no state, and url() is static, so it needs no instance.
 */
package com.PrineTix.AboveStramer1.datautils;

import allbase.base.AllPrames;

import java.util.HashMap;

/**
 * The requests the presenter screens make. Each is an AllPrames whose mark is the request id (the same
 * mark the presenter answers with) and whose T is the map of parameters; url(mark) is its address.
 */
public class ParamesStaticData {
    private static ParamesStaticData instance;

    public static ParamesStaticData getInstance() {
        if (instance == null) {
            instance = new ParamesStaticData();
        }
        return instance;
    }

    /**
     * Every mark the builders below produce has a case; any other mark, such as 1000, throws
     * IllegalArgumentException.
     */
    public static String url(int mark) {
        switch (mark) {
            case 1080:
                return "https://sdk.example/api/invite/bind";
            case 1015:
                return "https://sdk.example/api/video/task";
            case 1016:
                return "https://sdk.example/api/video/task/receive";
            case 1017:
                return "https://sdk.example/api/luck/log";
            case 1092:
                return "https://sdk.example/api/preheat/info";
            case 1093:
                return "https://sdk.example/api/preheat/receive";
            case 1071:
                return "https://sdk.example/api/star/status";
            case 1072:
                return "https://sdk.example/api/star/receive";
        }
        throw new IllegalArgumentException("no request " + mark);
    }

    public AllPrames bindCode(String code, String unionid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("unionid", unionid);
        return prames(1080, map);
    }

    /**
     * Requests without parameters still carry an empty map rather than null.
     */
    public AllPrames getVideoTask() {
        return prames(1015, new HashMap<String, Object>());
    }

    public AllPrames videoNumA(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        return prames(1016, map);
    }

    /**
     * The page is passed as text, so callers turn a page number such as 2 into "2" first.
     */
    public AllPrames luckLog(String page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        return prames(1017, map);
    }

    public AllPrames ispreheat() {
        return prames(1092, new HashMap<String, Object>());
    }

    public AllPrames preheat() {
        return prames(1093, new HashMap<String, Object>());
    }

    public AllPrames getStarStatus() {
        return prames(1071, new HashMap<String, Object>());
    }

    /**
     * The type is stored as an Integer, while videoNumA stores its type as a String; the map keeps
     * whatever object it is given.
     */
    public AllPrames getStar(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        return prames(1072, map);
    }

    /**
     * Each call makes a new AllPrames, so a returned object is shared with no other request.
     */
    private static AllPrames prames(int mark, HashMap<String, Object> map) {
        AllPrames allPrames = new AllPrames();
        allPrames.setMark(mark);
        allPrames.setT(map);
        return allPrames;
    }
}
