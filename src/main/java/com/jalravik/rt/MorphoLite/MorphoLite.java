package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * @brief the base instance of the MTL library.
 *
 * The MorphoLite base instance is required to compute templates from images, or to do matching between templates.
 * All the output messages from the code will be printed with the listener object.
 *
 * <br>Exception : this function may throws any kind of C++ exception (allocation error, C++ assertion) or a JNI failure.</br>
 */

public class MorphoLite {

    /**
     * getValue returns these explicit numbers. The has* methods pass the enum constant itself to
     * native, not this number.
     */
    public enum CapabilityType {
        HAS_FINGER(0),
        HAS_IRIS(1),
        HAS_FACE(2),
        HAS_V10(3),
        HAS_TEMPLATE_CONVERSION(4),
        HAS_MULTITHREADING(5),
        HAS_SPP(6);

        CapabilityType(int val) {
            value = val;
        }
        public int getValue() { return value; }
        private  int value;
    };

    private ByteBuffer pointer = null;
    /**
     * The listener fields keep the listener objects reachable for as long as this instance lives.
     */
    private final LogListener logListener;
    private final ScenarioListener scenarioListener;

    @Deprecated
    public static MorphoLite create(byte[] activationKey,
                                    long parameters,
                                    boolean useLiveness,
                                    LogListener listener,
                                    LogLevel listenerLevel) throws MorphoLiteException {

        // Delegates with no scenario listener.
        return create(activationKey, parameters, useLiveness, listener, listenerLevel, null);

    }

    /**
     * The pointer is stored before the check. The native library must report exactly 2.6.3; any
     * other version makes construction throw MorphoLiteException, so the Java and native parts
     * must change together.
     */
    public MorphoLite(ByteBuffer ptr, LogListener listener, ScenarioListener listener2) throws MorphoLiteException {

        pointer = ptr;
        logListener = listener;
        scenarioListener = listener2;

        Version v = getVersion();
        if (v.getMajor() != 2 || v.getMinor() != 6 || v.getPatch() != 3)
            throw new MorphoLiteException("Error MorphoLite.MorphoLite : The JNI version doesn't match with the JAVA part");
    }

    @Deprecated
    public static MorphoLite create2(byte[] activationKey,
                                    long parameters,
                                    boolean useLiveness,
                                    LogListener listener,
                                    LogLevel listenerLevel,
                                    String face_data) throws MorphoLiteException {
      // Delegates with no scenario listener. The overload it calls logs face_data and otherwise
      // ignores it.
      return create2(activationKey, parameters, useLiveness, listener, listenerLevel, face_data, null);
    }

    private static void displayWaringMessage(LogListener listener) {
        // Warns only when the runtime name starts with "android". Only the byte-array create calls
        // this.
        if (System.getProperty("java.runtime.name").startsWith("android"))
            listener.logMessage("Error MorphoLite.create : This MorphoLite class constructor should not be used on embedded platforms", LogLevel.WARNING);
    }

    /**
     * @return the version of this MLTCOREJAVA itself
     */
    public static Version getVersion() {
        // Static and needs no instance: it passes a null pointer, so the constructor can call it
        // before the instance is usable.
        return new Version(MLJNI.MorphoLite_getVersion(null));
    }

    /***
     * Dynamically loads a library
     * @param lib_path the path of the library being loaded
     */
    public static void load(String lib_path) {
        Loader.load(lib_path);
    }

    public static ByteBuffer pointer(MorphoLite morphoLite) { return morphoLite == null ? null : morphoLite.getPointer(); }

    public void UpdateFingerOptions(boolean useLiveness, boolean useSPPMode) {
        // Changes the finger options of this native instance in place. Objects created from it
        // earlier share that instance.
        MLJNI.MorphoLite_UpdateFingerOptions(this.getPointer(), useLiveness, useSPPMode);
    }

    /**
     * Creates an instance for converting finger templates
     * @param options converter options
     * @return the newly created instance. Caller takes ownership of this object.
     */
    public TemplateConverter createConverter(int options) {
        // Options go to native unchanged; createConverter() passes 0.
        ByteBuffer ptr = MLJNI.MorphoLite_createConverter(this.getPointer(), options);
       return new TemplateConverter(ptr, this);
    }

    /**
     * Creates an instance of converter with options set to 0.
     * @return the newly created instance. Caller takes ownership of this object.
     */
    public TemplateConverter createConverter() {
        return createConverter(0);
    }

    /**
     * Creates an instance of face extractor
     * @return the newly created instance. Caller takes ownership of this object.
     */
    public FaceExtractor createFaceExtractor() {
        ByteBuffer ptr = MLJNI.MorphoLite_createFaceExtractor(this.getPointer());
        return new FaceExtractor(ptr, this);
    }

    /**
     * Creates an instance of iris extractor
     * @return the newly created instance. Caller takes ownership of this object.
     */
    public  IrisExtractor createIrisExtractor() {
        ByteBuffer ptr = MLJNI.MorphoLite_createIrisExtractor(this.getPointer());
        return new IrisExtractor(ptr, this);
    }

    /**
     * Creates an instance of matcher parameterize to compute matching in different context.
     * @param options the option to use to initialised the matcher
     *
     * @return the newly created instance. Caller takes ownership of this object.
     */
    public Matcher createMatcher(long options) {
        ByteBuffer ptr = MLJNI.MorphoLite_createMatcher(this.getPointer(), options);
        return new Matcher(ptr, this);
    }

    /**
     * Creates an instance of minutiae extractor
     * @return the newly created instance. Caller takes ownership of this object.
     */
    public MinutiaeExtractor createMinutiaeExtractor() {
        // MinutiaeExtractor stores this instance, so an extractor keeps the library reachable
        // while it is in use.
        ByteBuffer ptr = MLJNI.MorphoLite_createMinutiaeExtractor(this.getPointer());
        return new MinutiaeExtractor(ptr, this);
    }

    /**
     * Frees the native instance at most once. It is synchronized so that delete() racing with
     * finalize() cannot free twice. Afterwards every method that goes through getPointer() throws
     * IllegalStateException.
     */
    public synchronized void delete() {
        if (pointer != null) {
            MLJNI.delete_MorphoLite(pointer);
            pointer = null;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * @brief The getter of the output format template currently set.
     * @return the current output format of the library.
     */
    public FingerTemplateFormat getFpFormat() {
        return FingerTemplateFormat.valueOf(MLJNI.MorphoLite_getFPFormat(this.getPointer()));
    }

    public ByteBuffer getPointer() {
        if (pointer == null)
            throw new IllegalStateException();
        return pointer;
    }

    /**
     * @return true if the capability set in the activation key at the creation  of this object contains the face One
     */
    public boolean hasFace() {
        // The capability query takes only the constant, not this instance's pointer, so it does
        // not go through getPointer() and still answers after delete().
        return MLJNI.MorphoLite_getCapability(CapabilityType.HAS_FACE);
    }

    /**
     * @return true if the capability set in the activation key at the creation object contains the finger one
     */
    public boolean hasFinger() {
        return MLJNI.MorphoLite_getCapability(CapabilityType.HAS_FINGER);
    }

    /**
     * @return true if the capability set in the activation key at the creation  of this object contains the iris One
     */
    public boolean hasIris () {
        return MLJNI.MorphoLite_getCapability(CapabilityType.HAS_IRIS);
    }

    /**
     * @return true if the capability set in the activation key at the creation  of this object contains the multithreaded One
     */
    public boolean hasMultiThreading () {
        return MLJNI.MorphoLite_getCapability(CapabilityType.HAS_MULTITHREADING);
    }

    /**
     * @return true if set by the activation key at the creation  of this object contains the SPP One
     */
    public boolean hasSPP () {
        return MLJNI.MorphoLite_getCapability(CapabilityType.HAS_SPP);
    }

    /**
     * @return true if the capability set in the activation key at the creation  of this object contains the Template Conversion One
     */
    public boolean hasTemplateCoversion () {
        return MLJNI.MorphoLite_getCapability(CapabilityType.HAS_TEMPLATE_CONVERSION);
    }

    /**
     * @return true if set by the activation key at the creation  of this object contains the V10 One
     */
    public boolean hasV10 () {
        return MLJNI.MorphoLite_getCapability(CapabilityType.HAS_V10);
    }

    /**
     * @brief The setter of the output format currently set.
     * @param fpformat the new output format
     */
    public void setFpFormat(FingerTemplateFormat fpformat) {
        // Sets the format that extract(Image) uses when no format is given.
        MLJNI.setFpFormat(this.getPointer(), fpformat.value());
    }

    /// <summary>
    /// Return the error description corresponding to a specific numeric value
    /// </summary>
    /// <param name="error_code">the error code</param>
    /// <returns> a string with the description</returns>
    public static String getErrorDescription(int error_code) {
        // Codes 0 to 18 map to fixed names. Any other code, including a negative one, returns the
        // fallback text, so the result is never null.
        switch (error_code)
        {
            case 0: return "MLT_OK";
            case 1: return "MLT_ERROR_INVALID_PARAMETER";
            case 2: return "MLT_ERROR_LICENSE";
            case 3: return "MLT_ERROR_MEMORY_ALLOCATION";
            case 4: return "MLT_ERROR_ACTION_NOT_AVAILABLE";
            case 5: return "MLT_ERROR_INVALID_STATE";
            case 6: return "MLT_ERROR_INVALID_INDEX";
            case 7: return "MLT_ERROR_INVALID_IMAGE";
            case 8: return "MLT_ERROR_UNKNOWN";
            case 9: return "MLT_ERROR_INIT";
            case 10: return "MLT_ERROR_MINUTIAE_EXTRACTOR";
            case 11: return "MLT_ERROR_TEMPLATE_CONVERTER";
            case 12: return "MLT_ERROR_MATCHER";
            case 13: return "MLT_ERROR_INVALID_TEMPLATE_ERROR";
            case 14: return "MLT_ERROR_INVALID_TEMPLATE_FORMAT";
            case 15: return "MLT_ERROR_INVALID_ITEM";
            case 16: return "MLT_ERROR_SUBBASE_NOT_CREATED";
            case 17: return "MLT_ERROR_IRIS_EXTRACTOR";
            case 18: return "MLT_ERROR_FACE_EXTRACTOR";
            default: return "Unknown error code provided";
        }
    }

    ///<summary>
    /// Creates an instance of the MTL core from a direct activation buffer.
    /// </summary>
    public static MorphoLite create(ByteBuffer activationKey,
                                    long parameters,
                                    boolean useLiveness,
                                    LogListener listener,
                                    LogLevel listenerLevel) throws MorphoLiteException {

        // Delegates with no scenario listener.
        return create(activationKey, parameters, useLiveness, listener, listenerLevel, null);
    }

    @Deprecated
    public static MorphoLite create2(byte[] activationKey,
                                     long parameters,
                                     boolean useLiveness,
                                     LogListener listener,
                                     LogLevel listenerLevel,
                                     String face_data,
                                     ScenarioListener scenario_listener) throws MorphoLiteException {

        // Logs only when a listener is given. face_data is never used apart from this message.
        if (listener != null) {
             listener.logMessage("MorphoLite.create2 : obsolete method called", LogLevel.INFO);
             if (face_data != null && !face_data.isEmpty()) {
                 listener.logMessage("\t!! faceDataFileName parameter ignored. File" + face_data + "will not be loaded", LogLevel.INFO);
             }
        }

        // The delegate rejects a null listener or key with NullPointerException.
        return create(activationKey, parameters, useLiveness, listener, listenerLevel, scenario_listener);
    }

    public static MorphoLite create(ByteBuffer activationKey,
                                    long parameters,
                                    boolean useLiveness,
                                    LogListener listener,
                                    LogLevel listenerLevel,
                                    ScenarioListener scenario_listener) throws MorphoLiteException {
        // The listener is checked before the buffer, so when both are null the message names the
        // listener.
        Objects.requireNonNull(listener, "Error MorphoLite.create : the log listener must not be null");
        Objects.requireNonNull(activationKey, "Error MorphoLite.create : the initialization buffer must not be null");

        //the activation buffer must be direct memory
        if (!activationKey.isDirect())
            throw new NullPointerException("Error MorphoLite.create : the initialization buffer must be direct shared memory");


        // JNI can reach the memory of direct buffers only, so a heap buffer is rejected above. It
        // fails with NullPointerException, not IllegalArgumentException, which matters to code
        // that catches these.
        ByteBuffer ptr = MLJNI.MorphoLite_create2(activationKey, parameters, useLiveness, listener, listenerLevel.value(), scenario_listener);

        return new MorphoLite(ptr, listener, null);
    }

    ///<summary>
    /// Creates an instance of the MTL core from an activation byte array.
    /// </summary>
    public static MorphoLite create(byte[] activationKey,
                                    long parameters,
                                    boolean useLiveness,
                                    LogListener listener,
                                    LogLevel listenerLevel,
                                    ScenarioListener scenario_listener) throws MorphoLiteException
    {
        // Read first, so a null listenerLevel throws NullPointerException before the listener and
        // key checks run.
        int val = listenerLevel.value();
        Objects.requireNonNull(listener, "Error MorphoLite.create : the log listener must not be null");
        Objects.requireNonNull(activationKey, "Error MorphoLite.create : the initialization buffer must not be null");
        // Logs the embedded-platform warning through the listener before the native instance is
        // created. The ByteBuffer overload never logs it.
        displayWaringMessage(listener);
        ByteBuffer ptr = MLJNI.MorphoLite_create(activationKey, parameters, useLiveness, listener, val, scenario_listener);
        // The constructor's version check runs after native creation, so a mismatch throws
        // MorphoLiteException even though the native create succeeded.
        return new MorphoLite(ptr, listener, scenario_listener);
    }

}
