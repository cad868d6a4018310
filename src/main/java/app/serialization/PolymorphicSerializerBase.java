/*
 * App-side parent type over kotlinx's AbstractPolymorphicSerializer, declaring no members.
 */
package app.serialization;

import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public abstract class PolymorphicSerializerBase extends AbstractPolymorphicSerializer {

}
