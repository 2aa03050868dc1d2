/*
 * Holds a four-part version number and a details string, all set only by the constructor.
 */
package morpho.rt.imageconvert;

public class Version
{
	private int mMajor;
	private int mMinor;
	private int mPatch;
	private int mRevision;
	private String mDetails;

	public Version(
		final int major,
		final int minor,
		final int patch,
		final int revision,
		final String details)
	{
		mMajor = major;
		mMinor = minor;
		mPatch = patch;
		mRevision = revision;
		mDetails = details;
	}

	public String getDetails()
	{
		return mDetails;
	}

	public int getMajor()
	{
		return mMajor;
	}

	public int getMinor()
	{
		return mMinor;
	}

	public int getPatch()
	{
		return mPatch;
	}

	public int getRevision()
	{
		return mRevision;
	}

	@Override
	public String toString()
	{
		return Integer.toString(mMajor) + "." +
		       Integer.toString(mMinor) + "." +
		       Integer.toString(mPatch) + "." +
		       Integer.toString(mRevision);
	}
}
