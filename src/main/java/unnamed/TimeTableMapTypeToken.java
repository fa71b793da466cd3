/*
 * Gson type token for a LinkedHashMap from Integer hospital ID to an ArrayList of TimeTable, which
 * keeps the generic element types available when parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import me.Zenridor.DentistManager.model.TimeTable;

class TimeTableMapTypeToken extends TypeToken<LinkedHashMap<Integer, ArrayList<TimeTable>>> {
    final ModifyTimeTableLoadCallback owner;

    TimeTableMapTypeToken(ModifyTimeTableLoadCallback owner) {
        this.owner = owner;
    }
}
