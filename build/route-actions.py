#!/usr/bin/env python3
"""Runs routepath/RouteActionProcessor over the app's compiled classes, as kapt would over its sources.

Usage: route-actions.py CLASSES_DIR GEN_DIR CLASSPATH (the test classpath with the exec plugin's own dependencies:
it holds route-processor, kotlinpoet and the Kotlin compiler)

Classes that carry @RouteAction (BINARY retention, so it is in their class files) are handed to
javac -proc:only by name; the processor writes com/rallenia/obteto/custom/Custom_Inner_ActionCollector.kt
into GEN_DIR, and that one file is compiled with the Kotlin compiler against CLASSES_DIR into it. When the
collector's text is the same as the last build's and its class is there, nothing is written or compiled.
"""
import filecmp, os, shutil, subprocess, sys, tempfile

classes, gen, classpath = sys.argv[1:4]
marker = b"Lcom/rallenia/obteto/routepath/RouteAction;"
names = []
for root, _, files in os.walk(classes):
    for f in files:
        if f.endswith(".class"):
            p = os.path.join(root, f)
            with open(p, "rb") as fh:
                if marker in fh.read():
                    names.append(os.path.relpath(p, classes)[:-6].replace(os.sep, "."))
names = [n for n in names if n != "com.rallenia.obteto.routepath.RouteAction" and "$" not in n]
if not names:
    shutil.rmtree(gen, ignore_errors=True)
    print("route-actions: no @RouteAction classes")
    sys.exit(0)
with tempfile.TemporaryDirectory() as tmp:
    args = os.path.join(tmp, "args")
    with open(args, "w") as fh:
        fh.write("\n".join(sorted(names)))
    cmd = ["javac", "-proc:only", "-implicit:none", "-nowarn",
           "-processorpath", classpath,
           "-processor", "com.rallenia.obteto.routepath.RouteActionProcessor",
           "-cp", classes + os.pathsep + classpath,
           "-s", os.path.join(tmp, "gen"), "-d", tmp, "@" + args]
    os.makedirs(os.path.join(tmp, "gen"))
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit(r.returncode)
    rel = os.path.join("com", "rallenia", "obteto", "custom", "Custom_Inner_ActionCollector")
    source, made = os.path.join(gen, rel + ".kt"), os.path.join(tmp, "gen", rel + ".kt")
    if os.path.exists(source) and filecmp.cmp(source, made, shallow=False) \
            and os.path.exists(os.path.join(classes, rel + ".class")):
        print("route-actions: %d @RouteAction classes, collector unchanged" % len(names))
        sys.exit(0)
    shutil.rmtree(gen, ignore_errors=True)
    shutil.copytree(os.path.join(tmp, "gen"), gen)
r = subprocess.run(["java", "-cp", classpath, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-jvm-target", "17",
                    "-no-stdlib", "-no-reflect", "-nowarn", "-cp", classes + os.pathsep + classpath,
                    "-d", classes, source])
if r.returncode != 0:
    sys.exit(r.returncode)
print("route-actions: %d @RouteAction classes, collector compiled" % len(names))
