package morpho.rt.rtv;

/**
 * An RTV container kept in a file: opened for reading to replay a recorded
 * capture session, or created to record one.
 */
public class FileContainer extends Container
{
	public FileContainer(final String fileName, final boolean readMode, final boolean mustExist)
	{
		m_nativehandle = open(fileName, readMode, mustExist);
	}

	/**
	 * This method is implemented natively, so its library must be loaded before a container is
	 * constructed.
	 */
	public static native long open(final String fileName, final boolean readMode, final boolean mustExist);
}
