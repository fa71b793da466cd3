package me.Zenridor.DentistManager.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.Coupon;
import me.Zenridor.DentistManager.model.CouponPack;
import me.Zenridor.DentistManager.model.District;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.HospitalRelation;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.model.TimeTable;
import me.Zenridor.DentistManager.model.Token;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.model.UserRelation;

/**
 * The local cache of the models the server sends, one table a model.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String TAG = "DatabaseHelper";

    private static final Class<?>[] TABLES = {
            User.class, Hospital.class, HospitalRelation.class, UserRelation.class,
            TimeTable.class, Token.class, District.class, Referral.class,
            ReferralRelation.class, Appointment.class, Coupon.class, CouponPack.class
    };

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "dentist_manager.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            Log.e(TAG, "onCreate", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            Log.e(TAG, "onUpgrade", e);
        }
        onCreate(database, connectionSource);
    }

    /**
     * Empties every table; errors are logged.
     */
    public void clearTables() {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.clearTable(getConnectionSource(), table);
            }
        } catch (SQLException e) {
            Log.e(TAG, "clearTables", e);
        }
    }
}
