/*
 * Carries a plan or top-up between screens as a Parcelable, with its texts, prices, colours, phone
 * and identifiers. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor, reached only through CREATOR, reads them back in that same order. The two lists
 * must therefore change together: a field added to one but not the other shifts every later read
 * onto the wrong value. All fields are public and mutable. The no-argument constructor leaves
 * every String null and both primitive flags false.
 */
package plan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The plan or top-up a screen hands to the next one (the "plansData" argument): what the plan and
 * payment screens show of it and what the payment sends for it.
 */
public final class PlanInfo implements Parcelable {
    public String title;
    public String summary;
    public String description;
    public String price;
    public String currency;
    public String amount;
    public String cost;
    public String data;
    public String calls;
    public String sms;
    public String validity;
    public String details;
    public String hint;
    public boolean isPlan;
    public boolean isDataOnly;
    /**
     * A three-state flag, where null means unset rather than false. That is why it travels with
     * writeValue and readValue instead of as an int.
     */
    public Boolean documentRequired;
    public String phone;
    public String prefix;
    public String backgroundColor;
    public String textColor;
    public String titleColor;
    public String planId;
    public String offerId;
    public String productId;

    public PlanInfo() {
    }

    private PlanInfo(Parcel in) {
        title = in.readString();
        summary = in.readString();
        description = in.readString();
        price = in.readString();
        currency = in.readString();
        amount = in.readString();
        cost = in.readString();
        data = in.readString();
        calls = in.readString();
        sms = in.readString();
        validity = in.readString();
        details = in.readString();
        hint = in.readString();
        // The flags travel as ints, so any non-zero value reads back as true; writeToParcel writes
        // only 1 or 0.
        isPlan = in.readInt() != 0;
        isDataOnly = in.readInt() != 0;
        // readValue restores the null that writeValue wrote for an unset flag, which a plain
        // readInt could not carry.
        documentRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        phone = in.readString();
        prefix = in.readString();
        backgroundColor = in.readString();
        textColor = in.readString();
        titleColor = in.readString();
        planId = in.readString();
        offerId = in.readString();
        productId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(summary);
        out.writeString(description);
        out.writeString(price);
        out.writeString(currency);
        out.writeString(amount);
        out.writeString(cost);
        out.writeString(data);
        out.writeString(calls);
        out.writeString(sms);
        out.writeString(validity);
        out.writeString(details);
        out.writeString(hint);
        out.writeInt(isPlan ? 1 : 0);
        out.writeInt(isDataOnly ? 1 : 0);
        out.writeValue(documentRequired);
        out.writeString(phone);
        out.writeString(prefix);
        out.writeString(backgroundColor);
        out.writeString(textColor);
        out.writeString(titleColor);
        out.writeString(planId);
        out.writeString(offerId);
        out.writeString(productId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanInfo> CREATOR = new Creator<PlanInfo>() {
        @Override
        public PlanInfo createFromParcel(Parcel in) {
            return new PlanInfo(in);
        }

        @Override
        public PlanInfo[] newArray(int size) {
            return new PlanInfo[size];
        }
    };
}
