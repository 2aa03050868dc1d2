/*
 * Holds image bytes either in a heap byte array or in a direct NIO ByteBuffer, chosen by the
 * BufferType set at construction. Every method checks that type to decide which field to read or
 * write. A buffer of type UNKNOWN, or one built from a null argument, has no storage, so size
 * returns 0 and data returns null. readFile replaces the storage with one sized to the file, while
 * setBuffer overwrites the existing storage in place.
 */
package morpho.rt.imageconvert;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class Buffer {
    private BufferType mType = BufferType.UNKNOWN;
    private ByteBuffer mByteBuffer = null;
    private byte[] mByteArray = null;

    /**
     * @param pBufferType Buffer type to allocate
     * @param pCapacity   Buffer capacity to allocate
     */
    public Buffer(BufferType pBufferType, int pCapacity) {
        super();
        mType = pBufferType;

        if (pBufferType == BufferType.NIO_BYTE_BUFFER) {
            mByteBuffer = ByteBuffer.allocateDirect(pCapacity);
        } else if (pBufferType == BufferType.BYTE_ARRAY) {
            mByteArray = new byte[pCapacity];
        }
    }

    /**
     * For NIO, rewinds the buffer and copies its whole capacity into a new array, so edits to the
     * result do not reach the buffer; for BYTE_ARRAY, returns the stored array itself.
     */
    public byte[] data() {
        if (mType == BufferType.NIO_BYTE_BUFFER && mByteBuffer != null) {
            mByteBuffer.rewind();

            byte[] lTemp = new byte[mByteBuffer.capacity()];
            mByteBuffer.get(lTemp);

            return lTemp;
        }

        if (mType == BufferType.BYTE_ARRAY) {
            return mByteArray;
        }

        return null;
    }

    public void readFile(String pFile) {
        try {
            FileInputStream lInputStream = new FileInputStream(pFile);
            FileChannel lInputChannel = lInputStream.getChannel();
            final long lSize = lInputChannel.size();

            if (mType == BufferType.NIO_BYTE_BUFFER) {
                mByteBuffer = ByteBuffer.allocateDirect((int) lSize);
                lInputChannel.read(mByteBuffer);
            } else if (mType == BufferType.BYTE_ARRAY) {
                mByteArray = new byte[(int) lSize];
                lInputStream.read(mByteArray, 0, (int) lSize);
            }

            lInputChannel.close();
            lInputStream.close();
        } catch (IOException pIOE) {
            mByteBuffer = null;
            mByteArray = null;
        }
    }

    public void setBuffer(byte[] pBuffer) {
        if (mType == BufferType.NIO_BYTE_BUFFER && mByteBuffer != null) {
            // Rewinding first makes the copy start at index 0, even after an earlier read or get
            // left the position at the end.
            mByteBuffer.rewind();
            mByteBuffer.put(pBuffer);
        } else if (mType == BufferType.BYTE_ARRAY) {
            System.arraycopy(pBuffer, 0, mByteArray, 0, pBuffer.length);
        }
    }

    public int size() {
        if (mType == BufferType.NIO_BYTE_BUFFER && mByteBuffer != null) {
            return mByteBuffer.capacity();
        }

        if (mType == BufferType.BYTE_ARRAY && mByteArray != null) {
            return mByteArray.length;
        }

        return 0;
    }

    public Buffer(byte[] pBuffer) {
        super();
        if (pBuffer != null) {
            mType = BufferType.BYTE_ARRAY;
            mByteArray = pBuffer;
        }
    }

    public Buffer(ByteBuffer pBuffer) {
        super();
        if (pBuffer != null) {
            mType = BufferType.NIO_BYTE_BUFFER;
            mByteBuffer = pBuffer;
        }
    }
}
