package allbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import allbase.m.GameUser;

/**
 * Holds the user and keeps it as JSON in the application's SharedPreferences. Before any user is saved,
 * getUser returns an empty GameUser. init(Context) must run first (MyApplication.onCreate).
 */
public class UserDataManager {
    private static final String PREFS = "allbase_user";
    private static final String KEY_USER = "user";
    private static Context context;
    private static UserDataManager instance;
    private GameUser user;

    /** Binds the store to the application; the user is read from it again on first use. */
    public static synchronized void init(Context c) {
        context = c.getApplicationContext();
        instance = null;
    }

    public static synchronized UserDataManager getInstance() {
        if (instance == null) {
            instance = new UserDataManager();
        }
        return instance;
    }

    public synchronized GameUser getUser() {
        if (user == null) {
            String json = prefs().getString(KEY_USER, null);
            user = json != null ? new Gson().fromJson(json, GameUser.class) : new GameUser();
        }
        return user;
    }

    public String getToken() {
        return getUser().getToken();
    }

    public synchronized void savaUser(GameUser gameUser) {
        user = gameUser;
        prefs().edit().putString(KEY_USER, new Gson().toJson(gameUser)).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
