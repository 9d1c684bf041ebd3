/*
 * Saved view state that carries a map of string keys to Bundles alongside the parent's saved state
 * and writes it to and reads it from a Parcel. writeToParcel writes the count, the key array and
 * then the Bundle array, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package app.ui.state;

import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

public class StatesSavedState extends AbsSavedState {
    /**
     * The plain createFromParcel form passes a null class loader to the constructor.
     */
    public static final Parcelable.Creator<StatesSavedState> CREATOR = new Parcelable.ClassLoaderCreator<StatesSavedState>() {
        @Override
        public StatesSavedState createFromParcel(Parcel parcel) {
            return new StatesSavedState(parcel, null);
        }

        @Override
        public StatesSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new StatesSavedState(parcel, classLoader);
        }

        @Override
        public StatesSavedState[] newArray(int size) {
            return new StatesSavedState[size];
        }
    };
    /**
     * Keys must be Strings and values Bundles, since writeToParcel casts each entry to those
     * types.
     */
    public final SimpleArrayMap states;

    public StatesSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap();
    }

    public StatesSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The arrays are sized from the stored count so they match the lengths written; a count of
        // 2 reads two keys and two Bundles, paired by index.
        int count = parcel.readInt();
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap(count);
        for (int i = 0; i < count; ++i) {
            this.states.put(keys[i], bundles[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // With no states this writes 0 followed by two empty arrays.
        int count = this.states.size();
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];
        for (int i = 0; i < count; ++i) {
            keys[i] = (String)this.states.keyAt(i);
            bundles[i] = (Bundle)this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
