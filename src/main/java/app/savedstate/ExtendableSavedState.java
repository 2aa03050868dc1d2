/*
 * A saved view state that carries its parent's state plus a map of named Bundles, and can be
 * written to and rebuilt from a Parcel.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    /**
     * Both creator paths call the Parcel constructor; the one without a class loader passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override // android.os.Parcelable.ClassLoaderCreator
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
            return new ExtendableSavedState(parcel, loader);
        }

        @Override // android.os.Parcelable.Creator
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override // android.os.Parcelable.Creator
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Reads in the same order writeToParcel writes: parent state, then the entry count, then
        // the key array and the Bundle array. readStringArray and readTypedArray check the stored
        // length against the array passed in, so both arrays are sized from the count read here.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(size);

        for (int index = 0; index < size; index++) {
            // Keys and Bundles pair up by index, and a repeated key would keep only its last
            // Bundle.
            this.states.put(keys[index], states[index]);
        }

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent state goes first because AbsSavedState's Parcel constructor reads it first.
        dest.writeParcelable(getSuperState(), flags);
        int size = this.states.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // keyAt and valueAt at the same index give one entry. With three entries, keys[2] and
        // states[2] belong together.
        for (int index = 0; index < size; index++) {
            keys[index] = this.states.keyAt(index);
            states[index] = this.states.valueAt(index);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }
}
