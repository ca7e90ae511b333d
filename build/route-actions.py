#!/usr/bin/env python3
"""Runs routepath/RouteActionProcessor over the app's compiled classes, as kapt would over its sources.

Usage: route-actions.py CLASSES_DIR GEN_DIR CLASSPATH (the test classpath: it holds route-processor and kotlinpoet)

Classes that carry @RouteAction (BINARY retention, so it is in their class files) are handed to
javac -proc:only by name; the processor writes com/rallenia/obteto/custom/Custom_Inner_ActionCollector.kt
into GEN_DIR, which the app build then compiles against CLASSES_DIR.
"""
import os, shutil, subprocess, sys, tempfile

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
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
if not names:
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
           "-s", gen, "-d", tmp, "@" + args]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit(r.returncode)
print("route-actions: %d @RouteAction classes" % len(names))
