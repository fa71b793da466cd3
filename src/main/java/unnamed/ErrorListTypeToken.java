/*
 * Captures List<WDNetworkError> as a Gson type, so the deserializer can parse an error array into
 * WDNetworkError elements rather than generic maps; getType returns that parameterized type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.Zenridor.DentistManager.network.WDJsonDeserializer;
import me.Zenridor.DentistManager.network.WDNetworkError;

/**
 * Subclassing keeps the full generic list type for Gson despite erasure.
 */
public class ErrorListTypeToken extends TypeToken<List<WDNetworkError>> {
    final WDJsonDeserializer owner;

    public ErrorListTypeToken(WDJsonDeserializer owner) {
        this.owner = owner;
    }
}
