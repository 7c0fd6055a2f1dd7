/*
 * Value holder pairing a field name with a class-keyed property map; equals and hashCode both use
 * the name and the map, so two descriptors match only when both are equal.
 */
package descriptor;

import app.component.TypeNames;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor
{
    public final String name;
    public final Map<Class<?>, Object> properties;

    public static FieldDescriptor forName(String str) {
        // Uses the shared empty map, so two descriptors built here are equal whenever their names
        // are.
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    @Override
    public final String toString() {
        StringBuilder sb = TypeNames.newBuilderWith("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Only the map's values are printed, so the class keys never appear in the text.
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // The name's hash times 31, plus the map's hash; a null name or map throws here, just as
        // it does in equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor descriptor = (FieldDescriptor) obj;
        if (this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties)) {
            return z;
        }
        return false;
    }

    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        this.name = str;
        this.properties = map;
    }
}
