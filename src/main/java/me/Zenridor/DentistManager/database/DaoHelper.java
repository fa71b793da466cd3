package me.Zenridor.DentistManager.database;

import android.util.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoHelper {

    /**
     * Every row of the model's table; an empty list when the table can't be read.
     */
    public static <T> List<T> query(DatabaseHelper helper, Class<T> tClass) {
        try {
            return helper.<com.j256.ormlite.dao.Dao<T, ?>, T>getDao(tClass).queryForAll();
        } catch (SQLException e) {
            Log.e(DatabaseHelper.TAG, "query " + tClass.getSimpleName(), e);
            return new ArrayList<>();
        }
    }
}
