package unnamed;

import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class LocationBuffer {
    public List<Map<String, String>> locations = null;
    private LinkedList<TencentLocation> pending = null;

    private LocationBuffer() {
        super();
        this.pending = new LinkedList<TencentLocation>();
        this.locations = new ArrayList<Map<String, String>>();
    }

    /**
     * The marker byte is ignored.
     */
    public LocationBuffer(byte marker) {
        this();
    }

    /**
     * Type 0 stores the given location; any other type ignores it and stores what locationAt
     * returns for the current time.
     */
    public final void addLocation(int type, TencentLocation location) {
        if(type == 0) {
            this.pending.add(location);
        }
        else {
            TencentLocation tmpLocation = ct.TimeFormatter.instance.locationAt(System.currentTimeMillis());
            this.pending.add(tmpLocation);
        }
    }
}
