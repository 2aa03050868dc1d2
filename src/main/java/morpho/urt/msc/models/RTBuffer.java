package morpho.urt.msc.models;

import java.util.Arrays;

/**
 * The class holding a buffer.
 * <p>
 * The objects contained in a RTBuffer are defined as follows:<ul>
 * <li>data: The memory buffer.</li>
 * <li>size: The size of the buffer.</li>
 * </ul>
 * 
*/

public class RTBuffer {

	/**
	 * Memory buffer.
	 */
	private byte[] data;			
	
	/**
	 * The size of the buffer.
	 */
	private int size;

	/**
  	 * Creates a new instance of RTBuffer.
	 */					
	public RTBuffer() {
		
	}
	
  	/**
  	 * Creates a new instance of RTBuffer.
  	 */
	public RTBuffer(
		final byte[] data, 
		final int size) {
		
		this.data = data;
		// The size is kept apart from data.length, and nothing checks one against the other.
		this.size = size;
	}
	
	
	/**
	 * Equal when the sizes match and the arrays hold the same bytes. Two null arrays also count as
	 * equal.
	 */
	@Override
	public boolean equals(Object aThat){
		
		RTBuffer that = (RTBuffer)aThat;
		
		return that.getSize() == this.size
				&& Arrays.equals(that.getData(), this.getData());
	}
		
	/**
  	 * Retrieves data buffer 
  	 * @return This parameter returns :<ul>
  	 *         <li>The data buffer.</li>
  	 *         </ul>
	 */
	public byte[] getData() {
		return data;
	}


	/**
  	 * Retrieves the size of the buffer.
  	 * @return This parameter returns :<ul>
  	 *         <li>The size of the buffer.</li>
  	 *         </ul>
	 */
	public int getSize() {
		return size;
	}


	/**
  	 * Modifies the memory buffer.
  	 * @param data  The new memory buffer.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}


	/**
  	 * Modifies the size of the buffer.
  	 * @param size  The new size of the buffer.
	 */
	public void setSize(int size) {
		this.size = size;
	}
}
