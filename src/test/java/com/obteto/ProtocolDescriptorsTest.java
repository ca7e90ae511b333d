package com.obteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Message;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Builds the file descriptor of every protocol outer class under com/obteto and obteto, as class
 * initialisation does at run time, and checks that each message or enum field resolves to the type
 * declared by the dependency (not to a placeholder left by a package or file-name mismatch) and
 * that the generated Java class behind each message field carries that same descriptor.
 */
public class ProtocolDescriptorsTest {

    @Test
    public void everyOuterClassDescriptorLinksToItsDependencies() throws Exception {
        File root = new File(com.obteto.base.proto.ApiResultResponse.class.getProtectionDomain()
                .getCodeSource().getLocation().toURI());
        List<String> classNames = new ArrayList<>();
        collect(new File(root, "com/obteto"), "com.obteto", classNames);
        collect(new File(root, "obteto"), "obteto", classNames);

        int files = 0;
        for (String name : classNames) {
            Class<?> outer = Class.forName(name);
            Method getDescriptor;
            try {
                getDescriptor = outer.getMethod("getDescriptor");
            } catch (NoSuchMethodException e) {
                continue;
            }
            if (getDescriptor.getReturnType() != FileDescriptor.class) {
                continue;
            }
            FileDescriptor file = (FileDescriptor) getDescriptor.invoke(null);
            assertEquals(name + ": dependencies", file.toProto().getDependencyCount(),
                    file.getDependencies().size());
            for (Descriptor message : file.getMessageTypes()) {
                check(file.getOptions().getJavaMultipleFiles() ? outer.getPackage().getName() + "." : outer.getName() + "$", message);
            }
            files++;
        }
        assertTrue("outer classes found: " + files, files >= 100);
    }

    private static void check(String javaPrefix, Descriptor message) throws Exception {
        if (message.getOptions().getMapEntry()) {
            return;
        }
        String javaName = javaPrefix + message.getName();
        Message instance = (Message) Class.forName(javaName).getMethod("getDefaultInstance")
                .invoke(null);
        assertEquals(javaName, message, instance.getDescriptorForType());
        for (FieldDescriptor field : message.getFields()) {
            String where = message.getFullName() + "." + field.getName();
            if (field.getJavaType() == FieldDescriptor.JavaType.MESSAGE) {
                assertFalse(where + " -> placeholder " + field.getMessageType().getFullName(),
                        field.getMessageType().getFile().getName().endsWith(".placeholder.proto"));
                assertEquals(where, field.getMessageType(),
                        instance.newBuilderForType().newBuilderForField(field)
                                .getDescriptorForType());
            } else if (field.getJavaType() == FieldDescriptor.JavaType.ENUM) {
                assertFalse(where + " -> placeholder " + field.getEnumType().getFullName(),
                        field.getEnumType().getFile().getName().endsWith(".placeholder.proto"));
            }
        }
        for (Descriptor nested : message.getNestedTypes()) {
            check(javaName + "$", nested);
        }
    }

    private static void collect(File dir, String pkg, List<String> out) {
        File[] entries = dir.listFiles();
        if (entries == null) {
            return;
        }
        for (File f : entries) {
            if (f.isDirectory()) {
                collect(f, pkg + "." + f.getName(), out);
            } else if (f.getName().endsWith(".class") && !f.getName().contains("$")) {
                out.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
