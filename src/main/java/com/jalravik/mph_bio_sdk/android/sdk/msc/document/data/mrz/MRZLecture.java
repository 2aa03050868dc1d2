package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz;

import android.os.Parcel;

import com.dramevik.capturesdk.CaptureParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a machine-readable zone read during one capture, in reading order; a line read again
 * replaces the earlier reading of the same line.
 */
public class MRZLecture implements CaptureParcelable {
    /**
     * Adding to this list directly skips the rule that add keeps, one entry per line number.
     */
    public final List<IMRZLine> data = new ArrayList<>();

    /**
     * A line read again takes the place of the earlier reading, so the list keeps the order in
     * which each line was first read.
     */
    public void add(MRZLine line) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getLineNumber() == line.getLineNumber()) {
                data.set(i, line);
                return;
            }
        }
        data.add(line);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: the count, then the number and text of each line. A reader must read in
        // this same order.
        dest.writeInt(data.size());
        for (IMRZLine line : data) {
            dest.writeInt(line.getLineNumber());
            dest.writeString(line.getText());
        }
    }
}
