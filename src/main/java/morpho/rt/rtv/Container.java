/*
 * Owns a native handle and frees it through the static native close, either when Close is called
 * or when the object is finalized.
 */
package morpho.rt.rtv;

public class Container
{
	public static final int version = 1;
	public long m_nativehandle = 0;

	/**
	 * Closes the native session and clears the handle.
	 */
	public synchronized void Close()
	{
		if(m_nativehandle != 0)
		{
			close(m_nativehandle);
			// Zeroing the handle makes a later Close, including the one from finalize, skip the
			// native call.
			m_nativehandle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable
	{
		Close();
		super.finalize();
	}

	public static native void close(final long handle);

	public long getNativeHandle()
	{
		return m_nativehandle;
	}
}
