package morpho.urt.msc.models;

/**
 * The class holding an Image.
 * <p>
 * The objects contained in a RTImage are defined as follows:<ul>
 * <li>data: The image data</li>
 * <li>colorSpace: The image color space</li>
 * <li>resolutionDPI: The image resolution</li>
 * <li>width: The image width</li>
 * <li>height: The image height</li>
 * <li>stride: The image stride</li>
 * </ul>
 * 
*/

public class RTImage {
	
	/**
	 * This field defines the image data
	 */
	private RTBuffer data;
	
	/**
	 * This field defines the image color space.                                          
	 */
	private int colorSpace;
	
	/**
	 * This field defines the image resolution.
	 */
	private float resolutionDPI;

	/**
	 * This field defines the image width.
	 */
	private int width;

	
	/**
	 * This field defines the image height.
	 */
	private int height;
	
	/**
	 * This field defines the image stride
	 */
	private int stride;
	
	/**
	 * Compares stride, width, height, resolution and buffer contents. Color space is not compared,
	 * so images that differ only in color space are equal. Resolution is compared with ==, so a
	 * NaN resolution never matches.
	 */
	@Override
	public boolean equals(Object aThat){
		
		RTImage that = (RTImage)aThat;

		return that.getStride() == this.stride
				&& that.getWidth() == this.width
				&& that.getHeight() == this.height
				&& that.getResolutionDPI() == this.resolutionDPI
				&& that.getData().equals(this.getData());
	}
		
	/**
	 * Retrieves the current value of image color space.
  	 * @return This parameter returns :<ul>
  	 *         <li>The value of the image color space.</li>
  	 *         </ul>
	 */
	public int getColorSpace() {
		return colorSpace;
	}
	
	/**
  	 * Retrieves the current value of image data.
  	 * @return This parameter returns :<ul>
  	 *         <li>The value of the image data.</li>
  	 *         </ul>
	 */
	public RTBuffer getData() {
		return data;
	}

	/**
  	 * Retrieves the current value of image height.
  	 * @return This parameter returns :<ul>
  	 *         <li>The value of the image height.</li>
  	 *         </ul>
	 */
	public int getHeight() {
		return height;
	}

	/**
  	 * Retrieves the current value of image resolutionDPI.
  	 * @return This parameter returns :<ul>
  	 *         <li>The value of the image resolutionDPI.</li>
  	 *         </ul>
	 */
	public float getResolutionDPI() {
		return resolutionDPI;
	}

	/**
  	 * Retrieves the current value of image stride.
  	 * @return This parameter returns :<ul>
  	 *         <li>The value of the image stride.</li>
  	 *         </ul>
	 */
	public int getStride() {
		return stride;
	}
	
	/**
  	 * Retrieves the current value of image width.
  	 * @return This parameter returns :<ul>
  	 *         <li>The value of the image width.</li>
  	 *         </ul>
	 */
	public int getWidth() {
		return width;
	}
	
	/**
  	 * Modify the current value of image color space.
  	 * @param colorSpace  The new the image color space.
	 */
	public void setColorSpace(int colorSpace) {
		this.colorSpace = colorSpace;
	}
	
	/**
  	 * Modify the value of image data.
  	 * @param data  The new value of image data.
	 */
	public void setData(RTBuffer data) {
		// The buffer is kept by reference, so later changes to it show through this image.
		this.data = data;
	}
	
	/**
  	 * Modify the value of image height.
  	 * @param height  The new value of image height.
	 */
	public void setHeight(int height) {
		this.height = height;
	}
	
	/**
  	 * Modify the value of image resolutionDPI.
  	 * @param resolutionDPI  The new value of image resolutionDPI.
	 */
	public void setResolutionDPI(float resolutionDPI) {
		// Any float is accepted, including zero or negative.
		this.resolutionDPI = resolutionDPI;
	}
	
	/**
  	 * Modify the value of image stride.
  	 * @param stride  The new value of image stride.
	 */
	public void setStride(int stride) {
		// Stored as given. Nothing checks it against the width or the buffer size.
		this.stride = stride;
	}
	
	/**
  	 * Modify the value of image width.
  	 * @param width  The new value of image width.
	 */
	public void setWidth(int width) {
		this.width = width;
	}
}
