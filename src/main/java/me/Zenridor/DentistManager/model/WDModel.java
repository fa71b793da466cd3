/*
 * Models that can store themselves in the database, given an Android Context.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import java.io.Serializable;

public interface WDModel extends Serializable {

    void serialize(Context context);

}
