/*
 * Holds the signed-in user and their token for the whole process and stores both in private
 * SharedPreferences as encoded Gson JSON. It rebuilds them from there when they are lost.
 * init(Context) must run before storing, restoring or logout, because those need the context and
 * the Gson instance that init creates. Login and profile requests go out through the network
 * client, with callbacks that are given this session. Logout stops pushes and clears the caches
 * and the database. Logout and profile updates are announced through NSNotificationCenter.
 */
package me.Zenridor.DentistManager.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.avos.avoscloud.AVInstallation;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import java.io.IOException;

import me.Zenridor.DentistManager.client.DoctorClient;
import me.Zenridor.DentistManager.client.UserClient;
import me.Zenridor.DentistManager.database.DatabaseHelper;
import me.Zenridor.DentistManager.model.Token;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.model.WDModel;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.push.PushHelper;
import me.Zenridor.DentistManager.utils.CodecUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SafeUpdateUserCallback;
import unnamed.TokenLoginCallback;
import unnamed.UpdateUserCallback;
import unnamed.UserSessionLoginCallback;

public class UserSession {
    public static final String TAG = "UserSession";

    private Token token;
    private User user;
    private static volatile UserSession instance;
    /**
     * Set only by init; a non-null value is what lets getInstance restore a lost session.
     */
    private Context context;
    private Gson gson;

    private UserSession() {

    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }

        // The check runs on every call. For example, after logout the user and token are null, so
        // each getInstance call rereads the emptied preferences and logs an error again.
        if (instance.context != null && (instance.user == null
                || instance.token == null)) {
            Log.e(TAG, "UserSession lost, try restore it...");

            synchronized (UserSession.class) {
                // Checked again under the lock so that a thread that waited doesn't restore a
                // session another thread has just rebuilt.
                if (instance.user == null || instance.token == null) {
                    instance.init(instance.context);
                }
            }
        }

        return instance;
    }

    /**
     * Reinitialising replaces the in-memory token and user with whatever is stored, dropping any
     * values that were assigned but not persisted.
     */
    public void init(Context context) {
        this.context = context;
        this.gson = new Gson();
        restoreSession();
    }

    /**
     * Posts {"code": code}; the reply reaches the caller only through TokenLoginCallback, which is
     * handed this session.
     */
    public void loginWithWeChatCode(String code, WDRequestCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
        } catch (JSONException e) {
            Log.e(TAG, "loginWithWeChatCode", e);
        }

        TypedJSONString body = new TypedJSONString(json);

        WDNetworkClient.getInstance().defaultClient()
                .create(DoctorClient.class)
                .signinWithWechatCode(body, new TokenLoginCallback(this, callback));
    }

    /**
     * Posts {"phone": phone}; the reply reaches the caller only through UserSessionLoginCallback,
     * which is handed this session.
     */
    public void loginWithPhoneNumber(String phone, WDRequestCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
        } catch (JSONException e) {
            Log.e(TAG, "loginWithPhoneNumber", e);
        }

        TypedJSONString body = new TypedJSONString(json);

        WDNetworkClient.getInstance().defaultClient()
                .create(DoctorClient.class)
                .signinWithPhone(body, new UserSessionLoginCallback(this, callback));
    }

    public void logout() {
        // Fails before any state is cleared if init has not run.
        if (this.context == null) {
            throw new RuntimeException("Context must not be null! " +
                    "Please init UserSession before using it! " +
                    "Check UserSession#init(Context context)");
        }

        // The server stops this installation's pushes while the token still signs the request.
        if (token != null) {
            PushHelper.subscribe(AVInstallation.getCurrentInstallation().getInstallationId(), false);
        }

        // From here on isLogined is false, and getInstance will try to restore from the
        // preferences that the next steps empty.
        token = null;
        user = null;

        /* 清除图片缓存 */
        Fresco.getImagePipelineFactory().getSmallImageDiskStorageCache().clearAll();
        Fresco.getImagePipelineFactory().getMainDiskStorageCache().clearAll();

        // 清空所有缓存数据
        context.getSharedPreferences("e5bf96c94b3f7384f13ee0fd16de53d9", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();

        // Local tables are emptied along with the preferences, so nothing from the previous user
        // survives on disk.
        DatabaseHelper.getInstance(context).clearTables();


        // Posted last, so observers see the session, caches and database already cleared.
        NSNotification notification = new NSNotification("notification_name_logout");
        NSNotificationCenter.getInstance().postNotification(notification);
    }

    public void updateUserFromNetwork(WDRequestCallback callback) {
        // With no token the method returns without calling the callback, so the caller gets no
        // reply at all.
        if (token == null) {
            return;
        }

        WDNetworkClient.getInstance().defaultClient()
                .create(UserClient.class)
                .userProfile(new UpdateUserCallback(this, callback));
    }

    public void updateProfileByFields(JSONObject profile, WDRequestCallback callback) {
        // As with updateUserFromNetwork, a missing token means the callback is never called;
        // profile must be non-null because its toString is sent.
        if (token == null) {
            return;
        }

        WDNetworkClient.getInstance().defaultClient()
                .create(UserClient.class)
                .updateUserProfile(new TypedJSONString(profile.toString()),
                        new SafeUpdateUserCallback(this, callback));
    }

    /**
     * Persists only the user and not the token, then notifies observers. It needs init to have
     * run, because saving uses gson and the context.
     */
    public void updateUser(User user) {
        this.user = user;
        saveUser();

        NSNotification userProfileUpdateNotification =
                new NSNotification("notification_name_user_profile_updated");
        NSNotificationCenter.getInstance().postNotification(userProfileUpdateNotification);
    }

    public boolean isLogined() {
        // A user id of 0 or an empty token string both count as signed out, even when the objects
        // are present.
        return (this.user != null
                && this.user.getUserID() != 0
                && this.token != null
                && !this.token.getToken().isEmpty());
    }

    public Token getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    /**
     * Static setters let callbacks change the fields without writing them to storage;
     * persistSessionOf does the writing afterwards.
     */
    public static void assignToken(UserSession session, Token token) {
        session.token = token;
    }

    public static void assignUser(UserSession session, User user) {
        session.user = user;
    }

    public static void persistSessionOf(UserSession session) {
        session.persistSession();
    }

    private void persistSession() {
        // Nothing is written unless both are present, so a half-built session never reaches
        // storage.
        if (this.token == null || this.user == null) {
            Log.e(TAG, "Mustn't be null! " +
                    "token: " + this.token + "\t " +
                    "user: " + this.user);
            return;
        }

        saveToken();
        saveUser();
    }

    /**
     * Returns isLogined, which init ignores; a missing token or user is left as null.
     */
    private boolean restoreSession() {
        this.token = restoreData("50c6702244f04e0ded774c11c71dec86", Token.class);
        this.user = restoreData("33922992a8394b7d47eb61b5b18626bc", User.class);

        if (this.token == null || this.user == null) {
            Log.e(TAG, "restoreUserSession failed! " +
                    "token: " + this.token + "\t " +
                    "user: " + this.user);
        }

        return isLogined();
    }

    /**
     * Gives null for a missing or empty entry, for a decoded value that isn't a one-element array,
     * and for any decoding or parsing error (which is logged).
     */
    private <T extends WDModel> T restoreData(String key, Class<T> tClass) {
        if (this.context == null) {
            throw new RuntimeException("Context must not be null! " +
                    "Please init UserSession before using it! " +
                    "Check UserSession#init(Context context)");
        }

        String encoded = context
                .getSharedPreferences("e5bf96c94b3f7384f13ee0fd16de53d9", Context.MODE_PRIVATE)
                .getString(key, null);

        if (encoded == null || encoded.isEmpty()) {
            return null;
        }

        T data = null;

        try {
            Object[] objects = CodecUtils.deserialize(encoded);
            // For example, an array of two strings gives null; storeData writes exactly one
            // element to match this check.
            if (objects != null && objects.length == 1) {
                String json = (String) objects[0];
                data = gson.fromJson(json, tClass);
            }
        } catch (Exception e) {
            Log.e(TAG, "restoreEncodedData", e);
        }

        return data;
    }

    private void saveToken() {
        String json = gson.toJson(this.token, Token.class);
        storeData("50c6702244f04e0ded774c11c71dec86", json);
    }

    private void saveUser() {
        String json = gson.toJson(this.user, User.class);
        storeData("33922992a8394b7d47eb61b5b18626bc", json);
    }

    private void storeData(String key, String json) {
        if (this.context == null) {
            throw new RuntimeException("Context must not be null! " +
                    "Please init UserSession before using it! " +
                    "Check UserSession#init(Context context)");
        }

        // The JSON is wrapped in a one-element array because restoreData accepts only that shape.
        String[] objects = new String[]{json};
        SharedPreferences pref = context.getSharedPreferences("e5bf96c94b3f7384f13ee0fd16de53d9", Context.MODE_PRIVATE);
        String encodedJson;
        try {
            // If serialize throws, the previous stored value stays and the error is only logged;
            // apply writes the new value asynchronously.
            encodedJson = CodecUtils.serialize(objects);
            pref.edit().putString(key, encodedJson).apply();
        } catch (IOException e) {
            Log.e(TAG, "storeData#" + key, e);
        }
    }
}
