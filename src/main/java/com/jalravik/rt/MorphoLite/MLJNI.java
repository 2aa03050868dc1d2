/*
 * Declares the Java side of a native library binding: a static initializer loads the library and
 * runs its native initialize hook once, when the JVM initializes the class, and every static
 * native method then forwards to a native function. Native objects travel as ByteBuffer values,
 * and wrappers such as Matcher pass the buffer of the object being acted on as the first argument.
 * The few Java-implemented helpers fetch a buffer or numeric handle from the library and turn a
 * null buffer or zero handle into a MorphoLiteException, so their callers receive either a usable
 * value or an exception.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;

public class MLJNI {

	static {
		// Loading must come first: initialize() is itself native, and invoking a native method
		// before its library is loaded fails with UnsatisfiedLinkError, which would make class
		// initialization fail and leave MLJNI unusable.
		Loader.load();

		// Runs once, when the JVM initializes this class; its int result is discarded, so nothing
		// here reacts to an initialization status.
		initialize();
	}

	/**
	 * Asks the library for a buffer built from the MorphoLite object's pointer and the caller's
	 * value l, always passing 0 as the third argument; Matcher.getMatcher uses this to turn a long
	 * into a Matcher. A null result becomes a MorphoLiteException, so a returned buffer is never
	 * null. A null mo fails with NullPointerException before any native call.
	 */
	public static ByteBuffer getByteBuffer(MorphoLite mo, long l) throws MorphoLiteException {
		ByteBuffer bb = MorphoLite_CreateBuffer(mo.getPointer(), l, 0);
		ensureNonNullInstance(bb);
		return bb;
	}

	/**
	 * The three getHandle overloads share one native lookup and differ only in the object's buffer
	 * and the constant they pass: 0 here for a Matcher, 1 for an AlphaFilterSet, 2 for an Item. A
	 * Matcher that has been deleted throws IllegalStateException from getPointer before the native
	 * call.
	 */
	public static long getHandle(Matcher matcher) throws MorphoLiteException {
		long l = MorphoLite_get_handle(matcher.getPointer(), 0);
		ensureNonNullHandle(l);
		return l;
	}

	public static long getHandle(AlphaFilterSet alphafilterset) throws MorphoLiteException {
		long l = MorphoLite_get_handle(alphafilterset.pointer(), 1);
		ensureNonNullHandle(l);
		return l;
	}

	public static long getHandle(Item item) throws MorphoLiteException {
		long l = MorphoLite_get_handle(item.pointer(), 2);
		ensureNonNullHandle(l);
		return l;
	}

	/**
	 * Zero is the failure value for handles: a returned 0 raises MorphoLiteException instead of
	 * reaching callers, while any other value, negative ones included, passes through.
	 */
	private static void ensureNonNullHandle(long l) throws MorphoLiteException {
		if (l == 0L) {
			throw new MorphoLiteException("Unable to retrieve object pointer");
		} else {
			return;
		}
	}

	/**
	 * Object counterpart of ensureNonNullHandle, used for buffers, with the same message, so both
	 * failure kinds look alike to callers.
	 */
	private static void ensureNonNullInstance(Object obj) throws MorphoLiteException {
		if (obj == null) {
			throw new MorphoLiteException("Unable to retrieve object pointer");
		} else {
			return;
		}
	}

	/**
	 * Native bridge declarations follow, with no Java body; argument checks and error reporting
	 * for them happen in native code. Wrappers such as Matcher.getPointer refuse to hand over a
	 * buffer that delete has already released.
	 */
	public static native void AlphaFilterSet_addBinaryFilter(ByteBuffer bytebuffer, long l, int i, byte data[]);

	public static native void AlphaFilterSet_addNumericFilter(ByteBuffer bytebuffer, long l, int i, long min, long max);

	public static native void BiometricSlot_ReleaseImage(ByteBuffer bytebuffer);

	public static native void BiometricSlot_bindImage(ByteBuffer bytebuffer, int i, long width, long height, float f, byte image[]);

	public static native float[] FaceExtractor_detectMultipleFaces(ByteBuffer bytebuffer, long width, long height, float f, byte image[], int i);

	public static native ByteBuffer FaceExtractor_extract(ByteBuffer bytebuffer, int i, long width, long height, float f, byte image[]);

	public static native ByteBuffer FaceExtractor_extract(ByteBuffer bytebuffer, int i, long width, long height, float f, byte image[], EyesPosition eyesposition);

	public static native ByteBuffer FaceExtractor_extractMultipleFaces(ByteBuffer bytebuffer, int i, long width, long height, float f, byte image[]);

	public static native void FaceExtractor_getTemplatesInfos(ByteBuffer bytebuffer, ByteBuffer template, EyesPosition eyesposition, int i, int j);

	public static native void FaceExtractor_preint(ByteBuffer bytebuffer);

	public static native ByteBuffer FaceSet_add(ByteBuffer bytebuffer, int i);

	public static native ByteBuffer FaceSlot_getTemplate(ByteBuffer bytebuffer);

	public static native ByteBuffer FaceTemplateArray_get(ByteBuffer bytebuffer, long l);

	public static native void FaceTemplateArray_setTemplate(ByteBuffer bytebuffer, long l, byte data[]);

	public static native int FaceTemplateArray_size(ByteBuffer bytebuffer);

	public static native byte[] FaceTemplate_getBinaryData(ByteBuffer bytebuffer);

	public static native short FaceTemplate_getCoderQuality(ByteBuffer bytebuffer);

	public static native EyesPosition FaceTemplate_getEyesPosition(ByteBuffer bytebuffer);

	public static native boolean FaceTemplate_isEmpty(ByteBuffer bytebuffer);

	public static native void FaceTemplate_set(ByteBuffer bytebuffer, byte data[]);

	public static native ByteBuffer FingerPrintTemplateArray_get(ByteBuffer bytebuffer, long l);

	public static native void FingerPrintTemplateArray_setTemplate(ByteBuffer bytebuffer, long l, byte data[], int i);

	public static native int FingerPrintTemplateArray_size(ByteBuffer bytebuffer);

	public static native byte[] FingerPrintTemplate_getBinaryData(ByteBuffer bytebuffer);

	public static native short FingerPrintTemplate_getCoderQuality(ByteBuffer bytebuffer);

	public static native int FingerPrintTemplate_getFingerPosition(ByteBuffer bytebuffer);

	public static native int FingerPrintTemplate_getFormat(ByteBuffer bytebuffer);

	public static native float FingerPrintTemplate_getMeanRidgeSpacing(ByteBuffer bytebuffer);

	public static native boolean FingerPrintTemplate_isCoderQualityPresent(ByteBuffer bytebuffer);

	public static native boolean FingerPrintTemplate_isEmpty(ByteBuffer bytebuffer);

	public static native boolean FingerPrintTemplate_isMeanRidgeSpacingPresent(ByteBuffer bytebuffer);

	public static native void FingerPrintTemplate_set(ByteBuffer bytebuffer, byte data[], int i);

	public static native ByteBuffer FingerSet_add(ByteBuffer bytebuffer, int i);

	public static native ByteBuffer FingerSlot_getTemplate(ByteBuffer bytebuffer);

	public static native ByteBuffer IrisExtractor_extract(ByteBuffer bytebuffer, int i, long width, long height, float f, byte image[]);

	public static native Workaround IrisExtractor_extract2(ByteBuffer bytebuffer, int i, long width, long height, float f, byte image[]);

	public static native ByteBuffer IrisSet_add(ByteBuffer bytebuffer, int i);

	public static native ByteBuffer IrisSlot_getTemplate(ByteBuffer bytebuffer);

	public static native ByteBuffer IrisTemplateArray_get(ByteBuffer bytebuffer, long l);

	public static native void IrisTemplateArray_setTemplate(ByteBuffer bytebuffer, long l, byte data[]);

	public static native int IrisTemplateArray_size(ByteBuffer bytebuffer);

	public static native byte[] IrisTemplate_getBinaryData(ByteBuffer bytebuffer);

	public static native short IrisTemplate_getQuality(ByteBuffer bytebuffer, int i);

	public static native boolean IrisTemplate_isEmpty(ByteBuffer bytebuffer);

	public static native void IrisTemplate_set(ByteBuffer bytebuffer, byte data[]);

	public static native ByteBuffer Item_addRegistration(ByteBuffer bytebuffer, long l);

	public static native ByteBuffer Item_getAlphaFilters(ByteBuffer bytebuffer);

	public static native long Matcher_MFU_getCounter(ByteBuffer bytebuffer, String s);

	/**
	 * Matcher.MFU_getNbPerson passes fresh one-element arrays and reads index 0 of each afterwards
	 * as the person count and the internal threshold; a slot the native side leaves unwritten
	 * stays 0 from Java array initialization.
	 */
	public static native void Matcher_MFU_getNbPerson(ByteBuffer bytebuffer, long numPerson[], long threshold[]);

	public static native void Matcher_MFU_setCounter(ByteBuffer bytebuffer, String s, long l);

	/**
	 * Takes a boxed Long, so Java callers can pass null; Matcher.MFU_setNbPerson forwards its
	 * argument unchanged.
	 */
	public static native void Matcher_MFU_setNbPerson(ByteBuffer bytebuffer, Long numPerson);

	public static native void Matcher_MFU_setNbPersonAuto(ByteBuffer bytebuffer);

	public static native void Matcher_MFU_setNbPersonHalfLife(ByteBuffer bytebuffer);

	public static native void Matcher_MFU_setVIP(ByteBuffer bytebuffer, String s);

	public static native ByteBuffer Matcher_authenticate(ByteBuffer bytebuffer, ByteBuffer item, ByteBuffer otherItem, long l);

	public static native ByteBuffer Matcher_authenticateAccessControl(ByteBuffer bytebuffer, ByteBuffer item, ByteBuffer otherItem, long l);

	/**
	 * filters and otherFilters may arrive as null: the one-argument Matcher.createSubBase passes
	 * null for both, while its other overloads pass a newly created AlphaFilterSet's buffer
	 * instead.
	 */
	public static native void Matcher_createSubBase(ByteBuffer bytebuffer, int i, ByteBuffer filters, ByteBuffer otherFilters);

	public static native long Matcher_getNbItem(ByteBuffer bytebuffer);

	public static native long Matcher_getNbItem2(ByteBuffer bytebuffer, int i);

	public static native ByteBuffer Matcher_getPinList(ByteBuffer bytebuffer);

	public static native ByteBuffer Matcher_getPinList2(ByteBuffer bytebuffer, int i);

	public static native ByteBuffer Matcher_identify(ByteBuffer bytebuffer, ByteBuffer item, long l, ByteBuffer stats);

	public static native ByteBuffer Matcher_identifyAccessControl(ByteBuffer bytebuffer, ByteBuffer item, long l, long m, long n, ByteBuffer stats);

	public static native void Matcher_insertItem(ByteBuffer bytebuffer, byte data[]);

	/**
	 * Two matchLatent overloads exist. This one returns a ready AntiLatencyResult built in native
	 * code and is used by Matcher.matchLatent2. The next returns only bytes and reports the latent
	 * flag through the one-element isLatent array, which Matcher.matchLatent reads at index 0. In
	 * both, templates is the Object[] produced by List.toArray over byte[] elements.
	 */
	public static native com.jalravik.rt.MorphoLite.Matcher.AntiLatencyResult Matcher_matchLatent(ByteBuffer bytebuffer, ByteBuffer item, Object templates[]);

	public static native byte[] Matcher_matchLatent(ByteBuffer bytebuffer, ByteBuffer item, Object templates[], boolean isLatent[]);

	public static native byte[] Matcher_projectItem(ByteBuffer bytebuffer, ByteBuffer item);

	public static native byte[] Matcher_readItem(ByteBuffer bytebuffer, String s);

	public static native byte[] Matcher_readItem2(ByteBuffer bytebuffer, String s, int i);

	public static native void Matcher_removeItem(ByteBuffer bytebuffer, String s);

	public static native void Matcher_removeItem2(ByteBuffer bytebuffer, String s, int i);

	public static native void Matcher_selectPinForDiag(ByteBuffer bytebuffer, String s);

	public static native void Matcher_setBaseNbMaxUsers(ByteBuffer bytebuffer, long l);

	public static native void Matcher_unselectAllPinsForDiag(ByteBuffer bytebuffer);

	public static native ByteBuffer MatchingCandidate_getGroup(ByteBuffer bytebuffer, long l);

	public static native long MatchingCandidate_getGroupCount(ByteBuffer bytebuffer);

	public static native String MatchingCandidate_getPin(ByteBuffer bytebuffer);

	public static native long MatchingCandidate_getScore(ByteBuffer bytebuffer);

	public static native int MatchingResultGroup_getBiometry(ByteBuffer bytebuffer);

	public static native long MatchingResultGroup_getScore(ByteBuffer bytebuffer);

	public static native ByteBuffer MatchingResultGroup_getSegment(ByteBuffer bytebuffer, long l);

	public static native long MatchingResultGroup_getSegmentCount(ByteBuffer bytebuffer);

	public static native ByteBuffer MatchingResult_getCandidate(ByteBuffer bytebuffer, long l);

	public static native long MatchingResult_getCandidateCount(ByteBuffer bytebuffer);

	public static native byte[] MatchingResult_getDiag(ByteBuffer bytebuffer);

	public static native long MatchingResult_getScore(ByteBuffer bytebuffer);

	public static native String MatchingResult_getSearchPin(ByteBuffer bytebuffer);

	public static native long MatchingSegmentId_RegistrationId_get(ByteBuffer bytebuffer);

	public static native long MatchingSegmentId_SetId_get(ByteBuffer bytebuffer);

	public static native int MatchingSegmentId_position_get(ByteBuffer bytebuffer);

	public static native ByteBuffer MatchingSegment_getRefIds(ByteBuffer bytebuffer);

	public static native long MatchingSegment_getScore(ByteBuffer bytebuffer);

	public static native ByteBuffer MatchingSegment_getSearchIds(ByteBuffer bytebuffer);

	public static native ByteBuffer MinutiaeExtractor_consolidate(ByteBuffer bytebuffer, ByteBuffer templates, int values[]);

	public static native ByteBuffer MinutiaeExtractor_extract(ByteBuffer bytebuffer, long width, long height, float f, byte image[]);

	public static native ByteBuffer MinutiaeExtractor_extract(ByteBuffer bytebuffer, long width, long height, float f, byte image[], int i);

	public static native ByteBuffer MorphoLite_CreateBuffer(ByteBuffer bytebuffer, long l, int i);

	public static native void MorphoLite_UpdateFingerOptions(ByteBuffer bytebuffer, boolean first, boolean second);

	public static native ByteBuffer MorphoLite_create(byte data[], long l, boolean flag, LogListener loglistener, int i, ScenarioListener scenariolistener);

	public static native ByteBuffer MorphoLite_create2(ByteBuffer bytebuffer, long l, boolean flag, LogListener loglistener, int i, ScenarioListener scenariolistener);

	public static native ByteBuffer MorphoLite_createConverter(ByteBuffer bytebuffer, int i);

	public static native ByteBuffer MorphoLite_createFaceExtractor(ByteBuffer bytebuffer);

	public static native ByteBuffer MorphoLite_createIrisExtractor(ByteBuffer bytebuffer);

	public static native ByteBuffer MorphoLite_createMatcher(ByteBuffer bytebuffer, long l);

	public static native ByteBuffer MorphoLite_createMinutiaeExtractor(ByteBuffer bytebuffer);

	public static native boolean MorphoLite_getCapability(com.jalravik.rt.MorphoLite.MorphoLite.CapabilityType capabilitytype);

	public static native int MorphoLite_getFPFormat(ByteBuffer bytebuffer);

	public static native ByteBuffer MorphoLite_getVersion(ByteBuffer bytebuffer);

	/**
	 * The getHandle overloads above call this and treat a 0 result as failure.
	 */
	public static native long MorphoLite_get_handle(ByteBuffer bytebuffer, int i);

	public static native long PinList_getNumPin(ByteBuffer bytebuffer);

	public static native String PinList_getPin(ByteBuffer bytebuffer, long l);

	public static native ByteBuffer Registration_addFaceSet(ByteBuffer bytebuffer, long l);

	public static native ByteBuffer Registration_addFingerSet(ByteBuffer bytebuffer, long l);

	public static native ByteBuffer Registration_addIrisSet(ByteBuffer bytebuffer, long l);

	public static native ByteBuffer Registration_getAlphaFilters(ByteBuffer bytebuffer);

	public static native double Stats_m_timeExtract_get(ByteBuffer bytebuffer);

	public static native double Stats_m_timeMatch_get(ByteBuffer bytebuffer);

	public static native FaceTemplate TemplateConverter_compress(ByteBuffer bytebuffer, ByteBuffer template);

	public static native ByteBuffer TemplateConverter_concat(ByteBuffer bytebuffer, ByteBuffer templates);

	public static native FaceTemplate TemplateConverter_convert(ByteBuffer bytebuffer, ByteBuffer template);

	public static native ByteBuffer TemplateConverter_convert(ByteBuffer bytebuffer, ByteBuffer template, int i, long a, long b, long c, long d, int e, int f, int g, int h);

	public static native ByteBuffer TemplateConverter_split(ByteBuffer bytebuffer, ByteBuffer template, boolean flag);

	/**
	 * Version field accessors come as get/set pairs for major, minor, patch and revision on a
	 * Version buffer; details has only a getter.
	 */
	public static native String Version_details_get(ByteBuffer bytebuffer);

	public static native long Version_major_get(ByteBuffer bytebuffer);

	public static native void Version_major_set(ByteBuffer bytebuffer, long l);

	public static native long Version_minor_get(ByteBuffer bytebuffer);

	public static native void Version_minor_set(ByteBuffer bytebuffer, long l);

	public static native long Version_patch_get(ByteBuffer bytebuffer);

	public static native void Version_patch_set(ByteBuffer bytebuffer, long l);

	public static native long Version_revision_get(ByteBuffer bytebuffer);

	public static native void Version_revision_set(ByteBuffer bytebuffer, long l);

	/**
	 * Destructors: each delete_ function receives the buffer of the object to free. Matcher.delete
	 * calls delete_Matcher and then drops its reference, so the same buffer is not passed here
	 * twice. Some of these functions take a boolean flag whose handling is left to native code.
	 */
	public static native void delete_AlphaFilterSet(ByteBuffer bytebuffer, boolean flag);

	public static native void delete_FaceExtractor(ByteBuffer bytebuffer);

	public static native void delete_FaceTemplate(ByteBuffer bytebuffer, boolean flag);

	public static native void delete_FaceTemplateArray(ByteBuffer bytebuffer);

	public static native void delete_FingerPrintTemplate(ByteBuffer bytebuffer, boolean flag);

	public static native void delete_FingerPrintTemplateArray(ByteBuffer bytebuffer);

	public static native void delete_IrisExtractor(ByteBuffer bytebuffer);

	public static native void delete_IrisTemplate(ByteBuffer bytebuffer, boolean flag);

	public static native void delete_IrisTemplateArray(ByteBuffer bytebuffer);

	public static native void delete_Item(ByteBuffer bytebuffer);

	public static native void delete_Matcher(ByteBuffer bytebuffer);

	public static native void delete_MatchingResult(ByteBuffer bytebuffer);

	public static native void delete_MinutiaeExtractor(ByteBuffer bytebuffer);

	public static native void delete_MorphoLite(ByteBuffer bytebuffer);

	public static native void delete_PinList(ByteBuffer bytebuffer);

	public static native void delete_TemplateConverter(ByteBuffer bytebuffer);

	/**
	 * Maps a stored buffer to another buffer for C callers; Matcher.getPointerForCInterface
	 * returns this result, and is_C_pointer_OK passes it to testInstanceMatcher.
	 */
	public static native ByteBuffer getInstanceFromMLJNIObject(ByteBuffer bytebuffer);

	/**
	 * The static initializer calls this once and ignores the returned int.
	 */
	public static native int initialize();

	/**
	 * Constructors: each new_ function returns the buffer of a freshly created native object,
	 * which the caller then owns.
	 */
	public static native ByteBuffer new_AlphaFilterSet();

	public static native ByteBuffer new_FaceTemplate();

	public static native ByteBuffer new_FaceTemplateArray(long l);

	public static native ByteBuffer new_FingerPrintTemplate(ByteBuffer bytebuffer);

	public static native ByteBuffer new_FingerPrintTemplateArray(long l);

	public static native ByteBuffer new_IrisTemplate();

	public static native ByteBuffer new_IrisTemplateArray(long l);

	public static native ByteBuffer new_Item(String s);

	public static native ByteBuffer new_Stats();

	public static native ByteBuffer new_Version();

	public static native void setFpFormat(ByteBuffer bytebuffer, int i);

	/**
	 * Returns an int code that Matcher.is_C_pointer_OK hands back unchanged.
	 */
	public static native int testInstanceMatcher(ByteBuffer bytebuffer);
}
