/*
 * Carries content as a tree of final fields that can travel in an Android Parcel: the root holds a
 * TopUp, an Esim and an Operator, and the Operator holds two Carousal lists and a Carousal3 with
 * its own Scroll list. Each writeToParcel writes its fields in a fixed order, writing nested
 * objects inline by calling their writeToParcel. Each CREATOR reads the same order back through
 * the children's CREATORs. Lists of nested objects go as an int count followed by the elements.
 * equals and hashCode cover every field, so trees with equal content are equal.
 */
package moreabout;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcel form of the root is the TopUp, then the Esim, then the Operator, back to back with no
 * separators or type markers.
 */
public final class MoreAboutModel implements Parcelable {

    public final TopUp topup;
    public final Esim esim;
    public final Operator operator;

    /**
     * Two required strings; in the parcel they appear as desc then header, and createFromParcel
     * depends on that order.
     */
    public static final class TopUp implements Parcelable {
        public final String desc;
        public final String header;

        public TopUp(String desc, String header) {
            Intrinsics.checkNotNullParameter(desc, "desc");
            Intrinsics.checkNotNullParameter(header, "header");
            this.desc = desc;
            this.header = header;
        }

        /**
         * Android looks up this static CREATOR field to rebuild a TopUp; Java evaluates the two
         * readString calls left to right, so the first read becomes desc, matching writeToParcel.
         */
        public static final Creator<TopUp> CREATOR = new Creator<TopUp>() {
            @Override
            public TopUp createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new TopUp(parcel.readString(), parcel.readString());
            }

            @Override
            public TopUp[] newArray(int i) { return new TopUp[i]; }
        };

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override public int describeContents() { return 0; }

        @Override public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(desc);
            out.writeString(header);
        }

        /**
         * instanceof already yields false for null, and Intrinsics.areEqual treats two nulls as
         * equal, though the constructor keeps both fields non-null.
         */
        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TopUp)) return false;
            TopUp other = (TopUp) obj;
            if (!Intrinsics.areEqual(desc, other.desc)) return false;
            if (!Intrinsics.areEqual(header, other.header)) return false;
            return true;
        }

        /**
         * Combines field hashes as result * 31 + next in field order; for desc "a" (97) and header
         * "b" (98) this gives 97 * 31 + 98 = 3105. The int arithmetic wraps on overflow.
         */
        @Override public int hashCode() {
            int result = desc.hashCode();
            result = result * 31 + header.hashCode();
            return result;
        }

        @Override public String toString() {
            return "TopUp(desc=" + desc + ", header=" + header + ')';
        }
    }

    /**
     * The constructor stores the advantages list it is given without copying it, so later changes
     * to that list by its owner show through this object.
     */
    public static final class Esim implements Parcelable {
        public final List<String> advantages;
        public final String desc;
        public final String header;

        public Esim(List<String> advantages, String desc, String header) {
            Intrinsics.checkNotNullParameter(advantages, "advantages");
            Intrinsics.checkNotNullParameter(desc, "desc");
            Intrinsics.checkNotNullParameter(header, "header");
            this.advantages = advantages;
            this.desc = desc;
            this.header = header;
        }

        public static final Creator<Esim> CREATOR = new Creator<Esim>() {
            @Override
            public Esim createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // createStringArrayList reads the count-prefixed list that writeStringList wrote,
                // so the list must come first in both methods; the result is a new ArrayList, not
                // the original list.
                return new Esim(parcel.createStringArrayList(), parcel.readString(), parcel.readString());
            }

            @Override
            public Esim[] newArray(int i) { return new Esim[i]; }
        };

        @Override public int describeContents() { return 0; }

        @Override public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeStringList(advantages);
            out.writeString(desc);
            out.writeString(header);
        }

        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Esim)) return false;
            Esim other = (Esim) obj;
            // List equality compares elements in order, so the same advantages in another order
            // make two Esim objects unequal.
            if (!Intrinsics.areEqual(advantages, other.advantages)) return false;
            if (!Intrinsics.areEqual(desc, other.desc)) return false;
            if (!Intrinsics.areEqual(header, other.header)) return false;
            return true;
        }

        @Override public int hashCode() {
            int result = advantages.hashCode();
            result = result * 31 + desc.hashCode();
            result = result * 31 + header.hashCode();
            return result;
        }

        @Override public String toString() {
            return "Esim(advantages=" + advantages + ", desc=" + desc + ", header=" + header + ')';
        }
    }

    /**
     * Only carousal3 and the four strings are null-checked; carousal1 and carousal2 are stored as
     * given, and writeToParcel and hashCode call methods on them, so both lists must be non-null
     * for those to work.
     */
    public static final class Operator implements Parcelable {
        public final List<Carousal> carousal1;
        public final List<Carousal> carousal2;
        public final Carousal3 carousal3;
        public final String desc1;
        public final String desc2;
        public final String heading1;
        public final String heading2;

        /**
         * Four required strings, parcelled in the order desc, textSize, name, title; textSize is
         * held as text and not parsed here.
         */
        public static final class Carousal implements Parcelable {
            public final String desc;
            public final String textSize;
            public final String name;
            public final String title;

            public Carousal(String desc, String textSize, String name, String title) {
                Intrinsics.checkNotNullParameter(desc, "desc");
                Intrinsics.checkNotNullParameter(textSize, "textSize");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(title, "title");
                this.desc = desc;
                this.textSize = textSize;
                this.name = name;
                this.title = title;
            }

            public static final Creator<Carousal> CREATOR = new Creator<Carousal>() {
                @Override
                public Carousal createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // These four reads must stay in the order of the four writes in writeToParcel,
                    // because a Parcel has no field names and each read takes the next string.
                    return new Carousal(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                }

                @Override
                public Carousal[] newArray(int i) { return new Carousal[i]; }
            };

            @Override public int describeContents() { return 0; }

            @Override public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(desc);
                out.writeString(textSize);
                out.writeString(name);
                out.writeString(title);
            }

            @Override public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof Carousal)) return false;
                Carousal other = (Carousal) obj;
                if (!Intrinsics.areEqual(desc, other.desc)) return false;
                if (!Intrinsics.areEqual(textSize, other.textSize)) return false;
                if (!Intrinsics.areEqual(name, other.name)) return false;
                if (!Intrinsics.areEqual(title, other.title)) return false;
                return true;
            }

            @Override public int hashCode() {
                int result = desc.hashCode();
                result = result * 31 + textSize.hashCode();
                result = result * 31 + name.hashCode();
                result = result * 31 + title.hashCode();
                return result;
            }

            @Override public String toString() {
                return "Carousal(desc=" + desc + ", textSize=" + textSize + ", name=" + name + ", title=" + title + ')';
            }
        }

        /**
         * desc and heading are checked but scroll is not; writeToParcel and hashCode call size and
         * hashCode on it, so scroll must be non-null for them.
         */
        public static final class Carousal3 implements Parcelable {
            public final String desc;
            public final String heading;
            public final List<Scroll> scroll;

            /**
             * Three required strings; imageUrl and redirectionUrl are stored and parcelled as
             * plain text without parsing.
             */
            public static final class Scroll implements Parcelable {
                public final String desc;
                public final String imageUrl;
                public final String redirectionUrl;

                public Scroll(String desc, String imageUrl, String redirectionUrl) {
                    Intrinsics.checkNotNullParameter(desc, "desc");
                    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                    Intrinsics.checkNotNullParameter(redirectionUrl, "redirectionUrl");
                    this.desc = desc;
                    this.imageUrl = imageUrl;
                    this.redirectionUrl = redirectionUrl;
                }

                public static final Creator<Scroll> CREATOR = new Creator<Scroll>() {
                    @Override
                    public Scroll createFromParcel(Parcel parcel) {
                        Intrinsics.checkNotNullParameter(parcel, "parcel");
                        return new Scroll(parcel.readString(), parcel.readString(), parcel.readString());
                    }

                    @Override
                    public Scroll[] newArray(int i) { return new Scroll[i]; }
                };

                @Override public int describeContents() { return 0; }

                @Override public void writeToParcel(Parcel out, int flags) {
                    Intrinsics.checkNotNullParameter(out, "out");
                    out.writeString(desc);
                    out.writeString(imageUrl);
                    out.writeString(redirectionUrl);
                }

                @Override public boolean equals(Object obj) {
                    if (this == obj) return true;
                    if (!(obj instanceof Scroll)) return false;
                    Scroll other = (Scroll) obj;
                    if (!Intrinsics.areEqual(desc, other.desc)) return false;
                    if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) return false;
                    if (!Intrinsics.areEqual(redirectionUrl, other.redirectionUrl)) return false;
                    return true;
                }

                @Override public int hashCode() {
                    int result = desc.hashCode();
                    result = result * 31 + imageUrl.hashCode();
                    result = result * 31 + redirectionUrl.hashCode();
                    return result;
                }

                @Override public String toString() {
                    return "Scroll(desc=" + desc + ", imageUrl=" + imageUrl + ", redirectionUrl=" + redirectionUrl + ')';
                }
            }

            public Carousal3(String desc, String heading, List<Scroll> scroll) {
                Intrinsics.checkNotNullParameter(desc, "desc");
                Intrinsics.checkNotNullParameter(heading, "heading");
                this.desc = desc;
                this.heading = heading;
                this.scroll = scroll;
            }

            public static final Creator<Carousal3> CREATOR = new Creator<Carousal3>() {
                @Override
                public Carousal3 createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    String desc = parcel.readString();
                    String heading = parcel.readString();
                    // This count is the one writeToParcel wrote before the elements; with 0 the
                    // loop does nothing and an empty list results.
                    int n = parcel.readInt();
                    List<Scroll> items = new ArrayList<>(n);
                    // Each Scroll is read by calling its CREATOR directly, since writeToParcel
                    // wrote each element inline with no marker; a count of 2 consumes six strings
                    // here.
                    for (int i = 0; i != n; i++) {
                        items.add(Scroll.CREATOR.createFromParcel(parcel));
                    }
                    return new Carousal3(desc, heading, items);
                }

                @Override
                public Carousal3[] newArray(int i) { return new Carousal3[i]; }
            };

            @Override public int describeContents() { return 0; }

            @Override public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(desc);
                out.writeString(heading);
                List<Scroll> list = scroll;
                // The length goes first so createFromParcel knows how many Scroll entries to read;
                // two entries give an int 2 followed by three strings each.
                out.writeInt(list.size());
                for (Scroll elem : list) {
                    elem.writeToParcel(out, flags);
                }
            }

            @Override public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof Carousal3)) return false;
                Carousal3 other = (Carousal3) obj;
                if (!Intrinsics.areEqual(desc, other.desc)) return false;
                if (!Intrinsics.areEqual(heading, other.heading)) return false;
                if (!Intrinsics.areEqual(scroll, other.scroll)) return false;
                return true;
            }

            @Override public int hashCode() {
                int result = desc.hashCode();
                result = result * 31 + heading.hashCode();
                result = result * 31 + scroll.hashCode();
                return result;
            }

            @Override public String toString() {
                return "Carousal3(desc=" + desc + ", heading=" + heading + ", scroll=" + scroll + ')';
            }
        }

        public Operator(List<Carousal> carousal1, List<Carousal> carousal2, Carousal3 carousal3, String desc1, String desc2, String heading1, String heading2) {
            // Each check throws, naming the given string, when its argument is null, before any
            // field is assigned.
            Intrinsics.checkNotNullParameter(carousal3, "craousal3");
            Intrinsics.checkNotNullParameter(desc1, "desc1");
            Intrinsics.checkNotNullParameter(desc2, "desc2");
            Intrinsics.checkNotNullParameter(heading1, "heading1");
            Intrinsics.checkNotNullParameter(heading2, "heading2");
            this.carousal1 = carousal1;
            this.carousal2 = carousal2;
            this.carousal3 = carousal3;
            this.desc1 = desc1;
            this.desc2 = desc2;
            this.heading1 = heading1;
            this.heading2 = heading2;
        }

        public static final Creator<Operator> CREATOR = new Creator<Operator>() {
            @Override
            public Operator createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reading mirrors writeToParcel step by step: count and items of carousal1, count
                // and items of carousal2, carousal3, then desc1, desc2, heading1 and heading2.
                int n1 = parcel.readInt();
                List<Carousal> list1 = new ArrayList<>(n1);
                for (int i = 0; i != n1; i++) {
                    list1.add(Carousal.CREATOR.createFromParcel(parcel));
                }
                int n2 = parcel.readInt();
                List<Carousal> list2 = new ArrayList<>(n2);
                for (int i = 0; i != n2; i++) {
                    list2.add(Carousal.CREATOR.createFromParcel(parcel));
                }
                // Carousal3 has no length or marker before it, so it starts right after the last
                // carousal2 item; reading one item too few or too many would shift every later
                // field.
                Carousal3 carousal3 = Carousal3.CREATOR.createFromParcel(parcel);
                String desc1 = parcel.readString();
                String desc2 = parcel.readString();
                String heading1 = parcel.readString();
                String heading2 = parcel.readString();
                return new Operator(list1, list2, carousal3, desc1, desc2, heading1, heading2);
            }

            @Override
            public Operator[] newArray(int i) { return new Operator[i]; }
        };

        @Override public int describeContents() { return 0; }

        @Override public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            List<Carousal> list1 = this.carousal1;
            // For two carousal1 items and an empty carousal2, the parcel holds int 2, eight
            // strings, int 0, then the Carousal3 fields and finally the four strings.
            out.writeInt(list1.size());
            for (Carousal elem : list1) {
                elem.writeToParcel(out, flags);
            }
            List<Carousal> list2 = this.carousal2;
            out.writeInt(list2.size());
            for (Carousal elem : list2) {
                elem.writeToParcel(out, flags);
            }
            this.carousal3.writeToParcel(out, flags);
            out.writeString(this.desc1);
            out.writeString(this.desc2);
            out.writeString(this.heading1);
            out.writeString(this.heading2);
        }

        /**
         * Lists are compared element by element in order, and carousal3 through its own equals, so
         * equality reaches down to every Scroll.
         */
        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Operator)) return false;
            Operator other = (Operator) obj;
            if (!Intrinsics.areEqual(carousal1, other.carousal1)) return false;
            if (!Intrinsics.areEqual(carousal2, other.carousal2)) return false;
            if (!Intrinsics.areEqual(carousal3, other.carousal3)) return false;
            if (!Intrinsics.areEqual(desc1, other.desc1)) return false;
            if (!Intrinsics.areEqual(desc2, other.desc2)) return false;
            if (!Intrinsics.areEqual(heading1, other.heading1)) return false;
            if (!Intrinsics.areEqual(heading2, other.heading2)) return false;
            return true;
        }

        /**
         * Folds all seven field hashes with the same times-31 step; List.hashCode for carousal1
         * and carousal2 already combines each Carousal's hashCode in order.
         */
        @Override public int hashCode() {
            int result = carousal1.hashCode();
            result = result * 31 + carousal2.hashCode();
            result = result * 31 + carousal3.hashCode();
            result = result * 31 + desc1.hashCode();
            result = result * 31 + desc2.hashCode();
            result = result * 31 + heading1.hashCode();
            result = result * 31 + heading2.hashCode();
            return result;
        }

        @Override public String toString() {
            return "Orange(craousal1=" + carousal1 + ", craousal2=" + carousal2 + ", craousal3=" + carousal3
                    + ", desc1=" + desc1 + ", desc2=" + desc2 + ", heading1=" + heading1 + ", heading2=" + heading2 + ')';
        }
    }

    /**
     * All three parts are required; a null one throws before any field is set.
     */
    public MoreAboutModel(TopUp topup, Esim esim, Operator operator) {
        Intrinsics.checkNotNullParameter(topup, "topup");
        Intrinsics.checkNotNullParameter(esim, "esim");
        Intrinsics.checkNotNullParameter(operator, "orange");
        this.topup = topup;
        this.esim = esim;
        this.operator = operator;
    }

    public static final Creator<MoreAboutModel> CREATOR = new Creator<MoreAboutModel>() {
        @Override
        public MoreAboutModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each child CREATOR consumes exactly its own fields, leaving the parcel at the start
            // of the next part, so this order must match writeToParcel.
            TopUp topup = TopUp.CREATOR.createFromParcel(parcel);
            Esim esim = Esim.CREATOR.createFromParcel(parcel);
            Operator operator = Operator.CREATOR.createFromParcel(parcel);
            return new MoreAboutModel(topup, esim, operator);
        }

        @Override
        public MoreAboutModel[] newArray(int i) { return new MoreAboutModel[i]; }
    };

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        topup.writeToParcel(out, flags);
        esim.writeToParcel(out, flags);
        operator.writeToParcel(out, flags);
    }

    /**
     * Equality delegates to the three parts' equals methods, so two roots match only when every
     * nested field and list element matches.
     */
    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MoreAboutModel)) return false;
        MoreAboutModel other = (MoreAboutModel) obj;
        if (!Intrinsics.areEqual(topup, other.topup)) return false;
        if (!Intrinsics.areEqual(esim, other.esim)) return false;
        if (!Intrinsics.areEqual(operator, other.operator)) return false;
        return true;
    }

    /**
     * With parts hashing to 1, 2 and 3 the result is (1 * 31 + 2) * 31 + 3 = 1026.
     */
    @Override public int hashCode() {
        int result = topup.hashCode();
        result = result * 31 + esim.hashCode();
        result = result * 31 + operator.hashCode();
        return result;
    }

    @Override public String toString() {
        return "MoreAboutModel(topup=" + topup + ", esim=" + esim + ", orange=" + operator + ')';
    }
}
