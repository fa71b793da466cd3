/*
 * Exercises the app's core plumbing against the per-test server. It covers a saved session
 * surviving a reload, and how the shared Gson turns a response envelope's data into model objects
 * or leaves it as raw JSON. It also checks that models and their database rows give empty lists in
 * place of missing ones, that a 401 answer logs the user out, which error code an unreachable
 * server gives, and that clearing tables wipes cached rows. Network calls answer asynchronously,
 * so each assertion on a result waits until waitFor has pumped the main looper and the callback
 * fields are set.
 */
package me.Zenridor.DentistManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Date;
import java.util.List;

import me.Zenridor.DentistManager.client.UserClient;
import me.Zenridor.DentistManager.database.DaoHelper;
import me.Zenridor.DentistManager.database.DatabaseHelper;
import me.Zenridor.DentistManager.model.CouponPack;
import me.Zenridor.DentistManager.model.District;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CoreTest extends ServerTestCase {

    /**
     * Callback that only records the outcome for later polling. Both fields start null, so
     * whichever becomes non-null shows which path ran once the answer arrives on the main looper.
     */
    static class Result extends WDRequestCallback {
        WDResponse response;
        WDNetworkError error;

        @Override
        public void success(WDResponse wdResponse) {
            response = wdResponse;
        }

        @Override
        public void failure(WDNetworkError apiError) {
            error = apiError;
        }
    }

    @Test
    public void savedSessionRestoresAfterRestart() {
        signIn(true);
        // Dropping the in-memory user while the persisted session stays lets init reload it from
        // storage, as a fresh process start would. The name checked below is the one signIn
        // stored.
        UserSession.assignUser(UserSession.getInstance(), null);
        UserSession.getInstance().init(RuntimeEnvironment.getApplication());
        assertTrue(UserSession.getInstance().isLogined());
        assertEquals("王医生", UserSession.getInstance().getUser().getName());
    }

    @Test
    public void typedDataBecomesModels() {
        JsonObject user = server.newUser();
        JsonObject hospital = new JsonObject();
        // The type member marks an object for conversion into a model. This entry comes back as a
        // Hospital inside a List, while members without it (a number, an empty object, an array of
        // numbers) stay as Gson JsonElements, as the assertions below show.
        hospital.addProperty("type", "HOSPITAL");
        hospital.addProperty("id", 7);
        JsonArray hospitals = new JsonArray();
        hospitals.add(hospital);
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.add("hospitals", hospitals);
        data.addProperty("versionCode", 3);
        data.add("plain", new JsonObject());
        JsonArray ids = new JsonArray();
        ids.add(new JsonPrimitive(3));
        data.add("ids", ids);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.add("errors", new JsonArray());
        envelope.add("data", data);

        WDResponse response = WDNetworkClient.getInstance().getGson().fromJson(envelope, WDResponse.class);

        assertEquals(user.get("id").getAsLong(), ((User) response.data.get("user")).getUserID());
        assertEquals(7, ((Hospital) ((List<?>) response.data.get("hospitals")).get(0)).getHospitalID());
        assertEquals(3, ((com.google.gson.JsonElement) response.data.get("versionCode")).getAsInt());
        assertTrue(response.data.get("plain") instanceof JsonObject);
        assertEquals(ids, response.data.get("ids"));

        // A JSON null data member yields a null map rather than an empty one.
        envelope.add("data", JsonNull.INSTANCE);
        assertNull(WDNetworkClient.getInstance().getGson().fromJson(envelope, WDResponse.class).data);
        Date date = WDNetworkClient.getInstance().getGson().fromJson("\"2024-05-01 08:30:00\"", Date.class);
        // The expected milliseconds are the text's wall-clock time read in UTC, so the date
        // adapter's parse lands in that zone here.
        assertEquals(1714552200000L, date.getTime());
    }

    @Test
    public void modelsWithoutTheirListsGiveEmptyOnes() {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = WDNetworkClient.getInstance().getGson();
        // Even though the JSON has no coupons array, the pack still returns an empty list.
        assertTrue(gson.fromJson("{\"id\":1}", CouponPack.class).getCoupons().isEmpty());

        User user = gson.fromJson(server.newUser(), User.class);
        user.serialize(context);
        // The user row read back from the database also gives an empty relations list, although
        // the server's user JSON carries none.
        assertTrue(DaoHelper.query(DatabaseHelper.getInstance(context), User.class).get(0).getRelations().isEmpty());

        District city = gson.fromJson("{\"id\":\"1\",\"name\":\"北京市\",\"districts\":[{\"id\":\"2\",\"name\":\"海淀区\"}]}", District.class);
        // The nested district, lacking its own districts array, gets an empty list. Serializing
        // the city also stores its child, so two rows come back, and the second row read points
        // back to the city as its parent.
        assertTrue(city.getDistricts().get(0).getDistricts().isEmpty());
        city.serialize(context);
        List<District> stored = DaoHelper.query(DatabaseHelper.getInstance(context), District.class);
        assertEquals(2, stored.size());
        assertEquals("1", stored.get(1).getParentDistrict().getDistrictID());
    }

    @Test
    public void unauthorizedAnswerLogsOut() throws Exception {
        signIn(true);
        // Emptying the server's tokens invalidates the signed-in token, so the next authenticated
        // call answers 401.
        server.tokens.clear();
        final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The failure is handed to the activity's alertError. The checks below show that this path
        // ends the session and removes the preference entry that the saved session wrote.
        final Result result = new Result() {
            @Override
            public void failure(WDNetworkError apiError) {
                super.failure(apiError);
                activity.alertError(apiError);
            }
        };
        WDNetworkClient.getInstance().defaultClient().create(UserClient.class).userProfile(result);
        waitFor(() -> result.error != null);

        assertEquals(401, result.error.httpStatusCode);
        assertEquals("Unauthorized", result.error.message);
        assertFalse(UserSession.getInstance().isLogined());
        assertNull(RuntimeEnvironment.getApplication()
                .getSharedPreferences("e5bf96c94b3f7384f13ee0fd16de53d9", Context.MODE_PRIVATE)
                .getString("50c6702244f04e0ded774c11c71dec86", null));
    }

    @Test
    public void unreachableServerGivesUnknownError() throws Exception {
        // With the server stopped, the call fails before any HTTP status exists and is reported as
        // UNKNOWN_ERROR_CODE. Afterwards the server is started again on any free port.
        server.stop();
        Result result = new Result();
        WDNetworkClient.getInstance().defaultClient().create(UserClient.class).userProfile(result);
        waitFor(() -> result.error != null);
        assertEquals(WDNetworkError.UNKNOWN_ERROR_CODE, result.error.code);
        server.start(0);
    }

    @Test
    public void clearTablesEmptiesTheCache() {
        Context context = RuntimeEnvironment.getApplication();
        User user = WDNetworkClient.getInstance().getGson().fromJson(server.newUser(), User.class);
        user.serialize(context);
        assertEquals(1, DaoHelper.query(DatabaseHelper.getInstance(context), User.class).size());

        // clearTables empties the rows, and the same helper instance still serves the query that
        // follows.
        DatabaseHelper.getInstance(context).clearTables();

        assertTrue(DaoHelper.query(DatabaseHelper.getInstance(context), User.class).isEmpty());
    }
}
