/*
 * Serializes a packed type reference into a ByteVector, choosing which of its bytes to write from
 * the top byte.
 */
package autovalue.shaded.org.objectweb.asm;

public class TypeReference {
	// The top byte of the reference holds the target type; the remaining bits are written according to it.
	public static void writeTypeReference(int typeRef, ByteVector vector) {
		int typeSort = typeRef >>> 24;

		switch (typeSort) {
			case 0:
			case 1:
				// Writes the top two bytes as one short, e.g. 0x01020000 writes 0x0102.
				vector.putShort(typeRef >>> 16);
				break; 
			case 16:
			case 17:
			case 18:
			case 23:
				// Passes the sort together with bits 8 to 23, e.g. 0x10012300 gives sort 16 and
				// 0x0123.
				vector.put12(typeSort, (typeRef & 0xffff00) >> 8);
				break; 
			case 19:
			case 20:
			case 21:
				// Only the sort byte is written; all lower bits are dropped.
				vector.putByte(typeSort);
				break; 
			case 22:
				vector.putShort(typeRef >>> 16);
				break; 
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
				vector.put12(typeSort, (typeRef & 0xffff00) >> 8);
				break; 
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
				// All four bytes are written unchanged.
				vector.putInt(typeRef);
				break; 
			default:
				throw new IllegalArgumentException();
		}
	}

	public final int sort;

	public TypeReference(int sort) {
		this.sort = sort;
	}
}
