/*
 * Wraps one native matcher, held as a ByteBuffer, and forwards each operation to the matching
 * MLJNI native function with that buffer as the first argument. getPointer is the gate: once
 * delete has cleared the buffer, the methods that go through it throw IllegalStateException. Calls
 * that take Item arguments bind the items' images before the native call and release them in a
 * finally block. Native result buffers come back wrapped in MatchingResult or PinList, or as plain
 * bytes. Freeing happens through delete, called explicitly or from finalize, and only for matchers
 * built with a non-null MorphoLite instance.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.List;

public class Matcher {

	/**
	 * Outcome of a latent match: the latent flag, the returned bytes, and a template buffer that
	 * is null when built with the two-argument constructor, as matchLatent does.
	 */
	public static class AntiLatencyResult {

		public final boolean isLatent;
		public final byte buffer[];
		public final ByteBuffer template;

		public AntiLatencyResult(boolean isLatent, byte buffer[]) {
			this.isLatent = isLatent;
			this.buffer = buffer;
			template = null;
		}

		public AntiLatencyResult(boolean isLatent, byte buffer[], ByteBuffer bytebuffer) {
			this.isLatent = isLatent;
			this.buffer = buffer;
			template = bytebuffer;
		}
	}

	/**
	 * Pairs the two values that MFU_getNbPerson reads back from the native out-arrays.
	 */
	public static class NbPerson {

		public final long numPerson;
		public final long internalThreshold;

		public NbPerson(long numPerson, long internalThreshold) {
			this.numPerson = numPerson;
			this.internalThreshold = internalThreshold;
		}
	}


	/**
	 * Native matcher buffer; delete sets it to null, and that null is what getPointer checks.
	 */
	private ByteBuffer m_o_Pointer;
	/**
	 * Non-null only when a MorphoLite was passed in, and delete frees the native matcher only in
	 * that case. A Matcher from getMatcher passes null here, so delete never frees it.
	 */
	private MorphoLite m_o_Instance;

	public Matcher(ByteBuffer bytebuffer, MorphoLite morpholite) {
		m_o_Pointer = bytebuffer;
		m_o_Instance = morpholite;
	}

	/**
	 * Wraps a buffer obtained through MLJNI.getByteBuffer; a failure surfaces as
	 * MorphoLiteException rather than as a Matcher with a null buffer.
	 */
	public static Matcher getMatcher(long l, MorphoLite morpholite) throws MorphoLiteException {
		ByteBuffer bb = MLJNI.getByteBuffer(morpholite, l);
		return new Matcher(bb, null);
	}

	public static ByteBuffer pointer(Matcher matcher) {
		return matcher != null ? matcher.getPointer() : null;
	}

	public long MFU_getCounter(String s) {
		return MLJNI.Matcher_MFU_getCounter(getPointer(), s);
	}

	/**
	 * Example: if the native side stores 40 and 75, the result is NbPerson(40, 75); a slot left
	 * unwritten reads 0.
	 */
	public NbPerson MFU_getNbPerson() {
		long numPerson[] = new long[1];
		long threshold[] = new long[1];
		MLJNI.Matcher_MFU_getNbPerson(getPointer(), numPerson, threshold);
		return new NbPerson(numPerson[0], threshold[0]);
	}

	public void MFU_setCounter(String s, long l) {
		MLJNI.Matcher_MFU_setCounter(getPointer(), s, l);
	}

	public void MFU_setNbPerson(Long numPerson) {
		MLJNI.Matcher_MFU_setNbPerson(getPointer(), numPerson);
	}

	public void MFU_setNbPersonAuto() {
		MLJNI.Matcher_MFU_setNbPersonAuto(getPointer());
	}

	public void MFU_setNbPersonHalfLife() {
		MLJNI.Matcher_MFU_setNbPersonHalfLife(getPointer());
	}

	public void MFU_setVIP(String s) {
		MLJNI.Matcher_MFU_setVIP(getPointer(), s);
	}

	/**
	 * otherItem is bound before item. The finally block releases both, whatever the native call
	 * does. A null native result gives a null MatchingResult rather than an exception.
	 */
	public MatchingResult authenticate(Item item, Item otherItem, long l) {
		try {
			otherItem.bindImages();
			item.bindImages();
			ByteBuffer bytebuffer = MLJNI.Matcher_authenticate(getPointer(), Item.pointer(item), Item.pointer(otherItem), l);
			return bytebuffer != null ? new MatchingResult(bytebuffer) : null;
		} finally {
			otherItem.releaseImages();
			item.releaseImages();
		}
	}

	public MatchingResult authenticateAccessControl(Item item, Item otherItem, long l) {
		try {
			otherItem.bindImages();
			item.bindImages();
			ByteBuffer bytebuffer = MLJNI.Matcher_authenticateAccessControl(getPointer(), Item.pointer(item), Item.pointer(otherItem), l);
			return bytebuffer != null ? new MatchingResult(bytebuffer) : null;
		} finally {
			otherItem.releaseImages();
			item.releaseImages();
		}
	}

	/**
	 * A null filter set is replaced by the buffer of one AlphaFilterSet created on each call, and
	 * that set is shared by both arguments when both are null. This overload therefore always
	 * hands non-null buffers to the native call, unlike the one-argument overload.
	 */
	public void createSubBase(BiometricModality biometricmodality, AlphaFilterSet filters, AlphaFilterSet otherFilters) {
		AlphaFilterSet emptyFilters = new AlphaFilterSet();
		ByteBuffer bytebuffer;
		if (filters != null) {
			bytebuffer = filters.pointer();
		} else {
			bytebuffer = emptyFilters.pointer();
		}
		ByteBuffer otherBuffer;
		if (otherFilters != null) {
			otherBuffer = otherFilters.pointer();
		} else {
			otherBuffer = emptyFilters.pointer();
		}
		MLJNI.Matcher_createSubBase(getPointer(), biometricmodality.value(), bytebuffer, otherBuffer);
	}

	/**
	 * Synchronized so that two callers, such as an explicit delete and finalize, cannot both pass
	 * the null check and free the buffer twice. Nulling the pointer makes repeated calls do
	 * nothing.
	 */
	public synchronized void delete() {
		if (m_o_Pointer != null && m_o_Instance != null) {
			MLJNI.delete_Matcher(m_o_Pointer);
			m_o_Pointer = null;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public long getNbItem() {
		return MLJNI.Matcher_getNbItem(getPointer());
	}

	public List<String> getPinList() {
		return (new PinList(MLJNI.Matcher_getPinList(getPointer()))).getPins();
	}

	public ByteBuffer getPointer() {
		if (m_o_Pointer == null) {
			throw new IllegalStateException();
		} else {
			return m_o_Pointer;
		}
	}

	/**
	 * Unlike getPointer, this returns the buffer that getInstanceFromMLJNIObject derives from the
	 * stored one, not the stored buffer itself.
	 */
	public ByteBuffer getPointerForCInterface() {
		if (m_o_Pointer == null) {
			throw new IllegalStateException();
		} else {
			return MLJNI.getInstanceFromMLJNIObject(m_o_Pointer);
		}
	}

	public MatchingResult identify(Item item, long l, Stats stats) {
		try {
			item.bindImages();
			ByteBuffer bytebuffer = MLJNI.Matcher_identify(getPointer(), Item.pointer(item), l, Stats.pointer(stats));
			return bytebuffer != null ? new MatchingResult(bytebuffer) : null;
		} finally {
			item.releaseImages();
		}
	}

	/**
	 * Binding happens before the try, so releaseImages runs only after bindImages has returned
	 * normally.
	 */
	public MatchingResult identifyAccessControl(Item item, long l, long m, long n, Stats stats) {
		item.bindImages();
		try {
			ByteBuffer bytebuffer = MLJNI.Matcher_identifyAccessControl(getPointer(), Item.pointer(item), l, m, n, Stats.pointer(stats));
			return bytebuffer != null ? new MatchingResult(bytebuffer) : null;
		} finally {
			item.releaseImages();
		}
	}

	public void insertItem(byte data[]) {
		MLJNI.Matcher_insertItem(getPointer(), data);
	}

	/**
	 * Returns testInstanceMatcher's code unchanged for the instance derived from the stored
	 * buffer.
	 */
	public int is_C_pointer_OK() {
		return MLJNI.testInstanceMatcher(MLJNI.getInstanceFromMLJNIObject(m_o_Pointer));
	}

	/**
	 * list.toArray() gives the native side an Object[] whose elements are the byte[] templates.
	 * The latent flag comes back in isLatent[0], and the result carries no template buffer.
	 */
	public AntiLatencyResult matchLatent(Item item, List<byte[]> list) {
		AntiLatencyResult antilatencyresult;
		try {
			item.bindImages();
			boolean isLatent[] = new boolean[1];
			byte result[] = MLJNI.Matcher_matchLatent(getPointer(), Item.pointer(item), list.toArray(), isLatent);
			antilatencyresult = new AntiLatencyResult(isLatent[0], result);
		} finally {
			item.releaseImages();
		}
		return antilatencyresult;
	}

	/**
	 * Takes the same inputs as matchLatent, but the native side builds the AntiLatencyResult
	 * itself, so it decides which fields are filled.
	 */
	public AntiLatencyResult matchLatent2(Item item, List<byte[]> list) {
		AntiLatencyResult antilatencyresult;
		try {
			item.bindImages();
			antilatencyresult = MLJNI.Matcher_matchLatent(getPointer(), Item.pointer(item), list.toArray());
		} finally {
			item.releaseImages();
		}
		return antilatencyresult;
	}

	public byte[] projectItem(Item item) {
		byte projected[];
		try {
			item.bindImages();
			projected = MLJNI.Matcher_projectItem(getPointer(), Item.pointer(item));
		} finally {
			item.releaseImages();
		}
		return projected;
	}

	public byte[] readItem(String s) {
		return MLJNI.Matcher_readItem(getPointer(), s);
	}

	public void removeItem(String s) {
		MLJNI.Matcher_removeItem(getPointer(), s);
	}

	public void selectPinForDiag(String s) {
		MLJNI.Matcher_selectPinForDiag(getPointer(), s);
	}

	public void setBaseNbMaxUsers(long l) {
		MLJNI.Matcher_setBaseNbMaxUsers(getPointer(), l);
	}

	public void unselectAllPinsForDiag() {
		MLJNI.Matcher_unselectAllPinsForDiag(getPointer());
	}

	/**
	 * The modality-specific overloads pass biometricmodality.value() as an extra int; a null
	 * modality throws NullPointerException before the native call.
	 */
	public long getNbItem(BiometricModality biometricmodality) {
		return MLJNI.Matcher_getNbItem2(getPointer(), biometricmodality.value());
	}

	public byte[] readItem(String s, BiometricModality biometricmodality) {
		return MLJNI.Matcher_readItem2(getPointer(), s, biometricmodality.value());
	}

	public void removeItem(String s, BiometricModality biometricmodality) {
		MLJNI.Matcher_removeItem2(getPointer(), s, biometricmodality.value());
	}

	public List<String> getPinList(BiometricModality biometricmodality) {
		return (new PinList(MLJNI.Matcher_getPinList2(getPointer(), biometricmodality.value()))).getPins();
	}

	/**
	 * The second filter argument is always a freshly created AlphaFilterSet's buffer, and the
	 * first falls back to that same set when filters is null.
	 */
	public void createSubBase(BiometricModality biometricmodality, AlphaFilterSet filters) {
		AlphaFilterSet emptyFilters = new AlphaFilterSet();
		ByteBuffer bytebuffer;
		if (filters != null) {
			bytebuffer = filters.pointer();
		} else {
			bytebuffer = emptyFilters.pointer();
		}
		MLJNI.Matcher_createSubBase(getPointer(), biometricmodality.value(), bytebuffer, emptyFilters.pointer());
	}

	/**
	 * Passes null for both filter buffers directly, without creating an AlphaFilterSet.
	 */
	public void createSubBase(BiometricModality biometricmodality) {
		MLJNI.Matcher_createSubBase(getPointer(), biometricmodality.value(), null, null);
	}
}
