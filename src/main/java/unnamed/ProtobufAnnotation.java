/*
 * A plain class that stands in for an annotation instance, carrying a field tag and an integer
 * encoding. It reports its own class as the annotation type and compares by both values. Its text
 * form is in the style of Firebase's proto Protobuf annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Annotation {
    public final int tag;
    public final ProtoIntEncoding intEncoding;

    public ProtobufAnnotation(int tag, ProtoIntEncoding protoIntEncoding) {
        this.tag = tag;
        this.intEncoding = protoIntEncoding;
    }

    @Override // java.lang.annotation.Annotation
    public Class annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufAnnotation protobuf = (ProtobufAnnotation) obj;
        // Both members must match; for example, the same tag with different encodings is not
        // equal.
        return this.tag == protobuf.tag && this.intEncoding.equals(protobuf.intEncoding);
    }

    @Override
    public int hashCode() {
        // Each member's hash is XORed with its own constant and the two results are added, so for
        // example tag 1 contributes 1 ^ 14552422 = 14552423. Equal objects always get equal
        // hashes.
        return (this.tag ^ 14552422) + (this.intEncoding.hashCode() ^ 2041407134);
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
