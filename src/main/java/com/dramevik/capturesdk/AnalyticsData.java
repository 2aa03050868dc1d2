/*
 * Decodes a fixed 172-byte little-endian record into an MfacsResult through the single shared
 * AnalyticsParser held in the static parser field. parse wraps the input array and stores the
 * wrapper in the public static buffer field. It then reads every value at a fixed absolute offset
 * in ascending order: one int, twenty-four single bytes, twelve floats, five ints, one float and
 * eighteen ints. The static buffer is state shared by all callers. parse is synchronized on the
 * parser instance, so calls made through the shared parser run one at a time, and each call
 * overwrites buffer with its own input. Input of any other length is rejected with an exception.
 */
package com.dramevik.capturesdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Object to parse analytics data using [AnalyticsParser.parse]
 */
public final class AnalyticsData {

    /**
     * Buffer
     */
    public static ByteBuffer buffer;

    /**
     * Parser
     */
    public static final AnalyticsParser parser = new AnalyticsParser();

    /**
     * Parser of raw analytics data into [CaptureInfo]
     */
    public static final class AnalyticsParser {

        /**
         * Parse analytics data
         */
        public final synchronized MfacsResult parse(byte[] data) {
            // A null array fails here, before the length check, so no wrapper is created and the
            // static buffer keeps whatever the previous successful call stored.
            Intrinsics.checkNotNullParameter(data, "data");

            // The length must be exactly 172 because the last field is a 4-byte int at offset 168,
            // covering bytes 168 to 171. A shorter array would make that read throw
            // IndexOutOfBoundsException, and a longer one is refused even though every read would
            // fit.
            if (data.length == 172) {
                // wrap shares the caller's array rather than copying it, and the order call makes
                // every multi-byte read take the least significant byte first. For example, the
                // bytes 2C 01 00 00 at offset 0 give intAt0 = 300, whereas the default big-endian
                // order would give 738263040.
                ByteBuffer byteBufferWrap = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Guards the result of the chained call, so a null there throws instead of being
                // stored in the static field.
                Intrinsics.checkNotNullExpressionValue(byteBufferWrap, "ByteBuffer.wrap(data).or\u2026(ByteOrder.LITTLE_ENDIAN)");
                // Publishes the wrapper through the public static field. After parse returns, the
                // field still points at this call's array, and any later write to that array shows
                // through it until the next successful call replaces it.
                AnalyticsData.buffer = byteBufferWrap;
                // The first value is read from the local wrapper, while every later read goes back
                // through the static field. All reads are absolute, so the buffer position stays
                // at 0 throughout and the order of the reads does not affect their results.
                int intAt0 = byteBufferWrap.getInt(0);
                ByteBuffer byteBuffer2 = AnalyticsData.buffer;
                // Each later read re-fetches the static field and checks it for null. The field
                // was assigned just above inside the same synchronized call, so on the shared
                // parser it still holds this call's wrapper. The check throws
                // UninitializedPropertyAccessException only if the field has been set to null
                // elsewhere.
                if (byteBuffer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // Offsets 4 to 27 are read as 24 separate bytes. Java bytes are signed, so a
                // stored 0xC8 arrives as -56, and code that needs the unsigned value 200 has to
                // mask with 0xFF.
                byte byteAt4 = byteBuffer2.get(4);
                ByteBuffer byteBuffer3 = AnalyticsData.buffer;
                if (byteBuffer3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt5 = byteBuffer3.get(5);
                ByteBuffer byteBuffer4 = AnalyticsData.buffer;
                if (byteBuffer4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt6 = byteBuffer4.get(6);
                ByteBuffer byteBuffer5 = AnalyticsData.buffer;
                if (byteBuffer5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt7 = byteBuffer5.get(7);
                ByteBuffer byteBuffer6 = AnalyticsData.buffer;
                if (byteBuffer6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt8 = byteBuffer6.get(8);
                ByteBuffer byteBuffer7 = AnalyticsData.buffer;
                if (byteBuffer7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt9 = byteBuffer7.get(9);
                ByteBuffer byteBuffer8 = AnalyticsData.buffer;
                if (byteBuffer8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt10 = byteBuffer8.get(10);
                ByteBuffer byteBuffer9 = AnalyticsData.buffer;
                if (byteBuffer9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt11 = byteBuffer9.get(11);
                ByteBuffer byteBuffer10 = AnalyticsData.buffer;
                if (byteBuffer10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt12 = byteBuffer10.get(12);
                ByteBuffer byteBuffer11 = AnalyticsData.buffer;
                if (byteBuffer11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt13 = byteBuffer11.get(13);
                ByteBuffer byteBuffer12 = AnalyticsData.buffer;
                if (byteBuffer12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt14 = byteBuffer12.get(14);
                ByteBuffer byteBuffer13 = AnalyticsData.buffer;
                if (byteBuffer13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // Byte field k of this run sits at offset 4 + k, so byteAt15 is the twelfth byte
                // (k = 11) and byteAt27 is the twenty-fourth and last (k = 23).
                byte byteAt15 = byteBuffer13.get(15);
                ByteBuffer byteBuffer14 = AnalyticsData.buffer;
                if (byteBuffer14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt16 = byteBuffer14.get(16);
                ByteBuffer byteBuffer15 = AnalyticsData.buffer;
                if (byteBuffer15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt17 = byteBuffer15.get(17);
                ByteBuffer byteBuffer16 = AnalyticsData.buffer;
                if (byteBuffer16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt18 = byteBuffer16.get(18);
                ByteBuffer byteBuffer17 = AnalyticsData.buffer;
                if (byteBuffer17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt19 = byteBuffer17.get(19);
                ByteBuffer byteBuffer18 = AnalyticsData.buffer;
                if (byteBuffer18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt20 = byteBuffer18.get(20);
                ByteBuffer byteBuffer19 = AnalyticsData.buffer;
                if (byteBuffer19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt21 = byteBuffer19.get(21);
                ByteBuffer byteBuffer20 = AnalyticsData.buffer;
                if (byteBuffer20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt22 = byteBuffer20.get(22);
                ByteBuffer byteBuffer21 = AnalyticsData.buffer;
                if (byteBuffer21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt23 = byteBuffer21.get(23);
                ByteBuffer byteBuffer22 = AnalyticsData.buffer;
                if (byteBuffer22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt24 = byteBuffer22.get(24);
                ByteBuffer byteBuffer23 = AnalyticsData.buffer;
                if (byteBuffer23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt25 = byteBuffer23.get(25);
                ByteBuffer byteBuffer24 = AnalyticsData.buffer;
                if (byteBuffer24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                byte byteAt26 = byteBuffer24.get(26);
                ByteBuffer byteBuffer25 = AnalyticsData.buffer;
                if (byteBuffer25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // byteAt27 closes the byte run. The next field starts at 28, a multiple of 4, so
                // every following 4-byte value begins on a 4-byte boundary.
                byte byteAt27 = byteBuffer25.get(27);
                ByteBuffer byteBuffer26 = AnalyticsData.buffer;
                if (byteBuffer26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // Offsets 28 to 72 in steps of 4 hold twelve 32-bit IEEE 754 floats, also
                // little-endian; for example, the bytes 00 00 80 3F decode to 1.0f. Reading one of
                // these with getInt would return the raw bit pattern, 1065353216 for that same
                // value, not the number 1.
                float floatAt28 = byteBuffer26.getFloat(28);
                ByteBuffer byteBuffer27 = AnalyticsData.buffer;
                if (byteBuffer27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt32 = byteBuffer27.getFloat(32);
                ByteBuffer byteBuffer28 = AnalyticsData.buffer;
                if (byteBuffer28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt36 = byteBuffer28.getFloat(36);
                ByteBuffer byteBuffer29 = AnalyticsData.buffer;
                if (byteBuffer29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt40 = byteBuffer29.getFloat(40);
                ByteBuffer byteBuffer30 = AnalyticsData.buffer;
                if (byteBuffer30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // Float i of this run sits at offset 28 + 4*i, so floatAt44 is index 4 and
                // floatAt72 is index 11, the twelfth and last.
                float floatAt44 = byteBuffer30.getFloat(44);
                ByteBuffer byteBuffer31 = AnalyticsData.buffer;
                if (byteBuffer31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt48 = byteBuffer31.getFloat(48);
                ByteBuffer byteBuffer32 = AnalyticsData.buffer;
                if (byteBuffer32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt52 = byteBuffer32.getFloat(52);
                ByteBuffer byteBuffer33 = AnalyticsData.buffer;
                if (byteBuffer33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt56 = byteBuffer33.getFloat(56);
                ByteBuffer byteBuffer34 = AnalyticsData.buffer;
                if (byteBuffer34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt60 = byteBuffer34.getFloat(60);
                ByteBuffer byteBuffer35 = AnalyticsData.buffer;
                if (byteBuffer35 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt64 = byteBuffer35.getFloat(64);
                ByteBuffer byteBuffer36 = AnalyticsData.buffer;
                if (byteBuffer36 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt68 = byteBuffer36.getFloat(68);
                ByteBuffer byteBuffer37 = AnalyticsData.buffer;
                if (byteBuffer37 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                float floatAt72 = byteBuffer37.getFloat(72);
                ByteBuffer byteBuffer38 = AnalyticsData.buffer;
                if (byteBuffer38 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");

                }

                // From offset 76 the record switches back to 32-bit signed ints for five fields,
                // at 76, 80, 84, 88 and 92. A value with the top bit set comes back negative: the
                // bytes FF FF FF FF give -1.
                int intAt76 = byteBuffer38.getInt(76);
                ByteBuffer byteBuffer39 = AnalyticsData.buffer;
                if (byteBuffer39 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt80 = byteBuffer39.getInt(80);
                ByteBuffer byteBuffer40 = AnalyticsData.buffer;
                if (byteBuffer40 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt84 = byteBuffer40.getInt(84);
                ByteBuffer byteBuffer41 = AnalyticsData.buffer;
                if (byteBuffer41 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt88 = byteBuffer41.getInt(88);
                ByteBuffer byteBuffer42 = AnalyticsData.buffer;
                if (byteBuffer42 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt92 = byteBuffer42.getInt(92);
                ByteBuffer byteBuffer43 = AnalyticsData.buffer;
                if (byteBuffer43 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // Offset 96 holds a single float placed between the two integer runs, so the
                // reader type changes here and changes back at 100. The same four bytes read as
                // int and as float give unrelated values, so each offset must keep its own reader.
                float floatAt96 = byteBuffer43.getFloat(96);
                ByteBuffer byteBuffer44 = AnalyticsData.buffer;
                if (byteBuffer44 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");

                }
                // Offsets 100 to 168 hold eighteen more ints. The first seventeen are read into
                // locals here and below, and the last one, at 168, is read inline as the final
                // constructor argument.
                int intAt100 = byteBuffer44.getInt(100);
                ByteBuffer byteBuffer45 = AnalyticsData.buffer;
                if (byteBuffer45 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt104 = byteBuffer45.getInt(104);
                ByteBuffer byteBuffer46 = AnalyticsData.buffer;
                if (byteBuffer46 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt108 = byteBuffer46.getInt(108);
                ByteBuffer byteBuffer47 = AnalyticsData.buffer;
                if (byteBuffer47 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt112 = byteBuffer47.getInt(112);
                ByteBuffer byteBuffer48 = AnalyticsData.buffer;
                if (byteBuffer48 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt116 = byteBuffer48.getInt(116);
                ByteBuffer byteBuffer49 = AnalyticsData.buffer;
                if (byteBuffer49 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt120 = byteBuffer49.getInt(120);
                ByteBuffer byteBuffer50 = AnalyticsData.buffer;
                if (byteBuffer50 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt124 = byteBuffer50.getInt(124);
                ByteBuffer byteBuffer51 = AnalyticsData.buffer;
                if (byteBuffer51 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // Int j of this run sits at offset 100 + 4*j, so intAt128 is j = 7 and the inline
                // read at 168 is j = 17, the eighteenth.
                int intAt128 = byteBuffer51.getInt(128);
                ByteBuffer byteBuffer52 = AnalyticsData.buffer;
                if (byteBuffer52 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt132 = byteBuffer52.getInt(132);
                ByteBuffer byteBuffer53 = AnalyticsData.buffer;
                if (byteBuffer53 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt136 = byteBuffer53.getInt(136);
                ByteBuffer byteBuffer54 = AnalyticsData.buffer;
                if (byteBuffer54 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt140 = byteBuffer54.getInt(140);
                ByteBuffer byteBuffer55 = AnalyticsData.buffer;
                if (byteBuffer55 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt144 = byteBuffer55.getInt(144);
                ByteBuffer byteBuffer56 = AnalyticsData.buffer;
                if (byteBuffer56 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt148 = byteBuffer56.getInt(148);
                ByteBuffer byteBuffer57 = AnalyticsData.buffer;
                if (byteBuffer57 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt152 = byteBuffer57.getInt(152);
                ByteBuffer byteBuffer58 = AnalyticsData.buffer;
                if (byteBuffer58 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt156 = byteBuffer58.getInt(156);
                ByteBuffer byteBuffer59 = AnalyticsData.buffer;
                if (byteBuffer59 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                int intAt160 = byteBuffer59.getInt(160);
                ByteBuffer byteBuffer60 = AnalyticsData.buffer;
                if (byteBuffer60 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // intAt164 is the last value kept in a local, leaving only the int at 168.
                int intAt164 = byteBuffer60.getInt(164);
                ByteBuffer byteBuffer61 = AnalyticsData.buffer;
                if (byteBuffer61 == null) {
                    // This last check guards the field read that supplies offset 168 inside the
                    // constructor call below.
                    Intrinsics.throwUninitializedPropertyAccessException("buffer");
                }
                // Sixty-one values are passed in the same ascending offset order they were read, 0
                // through 168. Inserting or removing a field in the record means shifting every
                // later offset and the matching argument position together.
                return new MfacsResult(
                        intAt0,
                        byteAt4,
                        byteAt5,
                        byteAt6,
                        byteAt7,
                        byteAt8,
                        byteAt9,
                        byteAt10,
                        byteAt11,
                        byteAt12,
                        byteAt13,
                        byteAt14,
                        byteAt15,
                        byteAt16,
                        byteAt17,
                        byteAt18,
                        byteAt19,
                        byteAt20,
                        byteAt21,
                        byteAt22,
                        byteAt23,
                        byteAt24,
                        byteAt25,
                        byteAt26,
                        byteAt27,
                        floatAt28,
                        floatAt32,
                        floatAt36,
                        floatAt40,
                        floatAt44,
                        floatAt48,
                        floatAt52,
                        floatAt56,
                        floatAt60,
                        floatAt64,
                        floatAt68,
                        floatAt72,
                        intAt76,
                        intAt80,
                        intAt84,
                        intAt88,
                        intAt92,
                        floatAt96,
                        intAt100,
                        intAt104,
                        intAt108,
                        intAt112,
                        intAt116,
                        intAt120,
                        intAt124,
                        intAt128,
                        intAt132,
                        intAt136,
                        intAt140,
                        intAt144,
                        intAt148,
                        intAt152,
                        intAt156,
                        intAt160,
                        intAt164,
                        byteBuffer61.getInt(168)
                );
            } else {
                // Any other length, including 0, 171 or 173, ends here before the static buffer is
                // assigned, so the field still refers to the previous successful input.
                throw new IllegalStateException("Analytics data should be 172 bytes long");
            }
        }
    }
}
