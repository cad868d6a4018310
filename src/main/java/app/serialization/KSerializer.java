/*
 * Joins Serializer and Deserializer; one getDescriptor method satisfies both.
 */
package app.serialization;

public interface KSerializer extends Serializer, Deserializer {

}
