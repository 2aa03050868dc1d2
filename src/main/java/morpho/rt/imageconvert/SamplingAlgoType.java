/*
 * Lists image resampling methods; each carries a fixed integer code, which getInternalOrdinal
 * returns in place of the enum's own ordinal.
 */
package morpho.rt.imageconvert;

public enum SamplingAlgoType
{
	LI_SAT_NONE            ( 0),
	LI_SAT_NEAREST         ( 1),
	LI_SAT_BILINEAR        ( 2),
	LI_SAT_CUBIC           ( 3),
	LI_SAT_SUPER_SAMPLING  ( 4);

	private final int mInternalOrdinal;

	SamplingAlgoType(final int intOrdinal)
	{
		mInternalOrdinal = intOrdinal;
	}

	public int getInternalOrdinal()
	{
		return mInternalOrdinal;
	}
}
