#!/bin/bash
# Trial compile of the launcher cycle that waits in src/pending/java (README, "Where the work stands").
# Usage, after `mvn -B -ntp install` has built the app once: bash build/cycle-trial.sh OUT
# Compiles the set (build/cycle-closure.py from the seeds in build/cycle-seeds.txt, following imports) against
# app/target/classes and lists the Kotlin errors in OUT/errors.txt; javac runs on the set's Java files once
# Kotlin is clean.
set -u
cd "$(dirname "$0")/.."
OUT=$1; rm -rf "$OUT"; mkdir -p "$OUT/classes"
python3 build/cycle-closure.py . $(cat build/cycle-seeds.txt) | sed 's|^|src/pending/java/|' > "$OUT/srcs.txt"
# UserInfoServiceManager's account calls join with the set (README): the trial compiles the patched copy.
mkdir -p "$OUT/patched"; cp src/main/java/utils/UserInfoServiceManager.kt "$OUT/patched/"
patch -s "$OUT/patched/UserInfoServiceManager.kt" < src/pending/UserInfoServiceManager-account.patch && echo "$OUT/patched/UserInfoServiceManager.kt" >> "$OUT/srcs.txt"
mvn -B -ntp -q -o dependency:build-classpath -pl app -Dmdep.outputFile="$OUT/cp.txt" >/dev/null
CP=app/target/classes:$(cat "$OUT/cp.txt")
K=~/.m2/repository/org/jetbrains/kotlin; V=2.2.21
KCP=$K/kotlin-compiler-embeddable/$V/kotlin-compiler-embeddable-$V.jar:$K/kotlin-stdlib/$V/kotlin-stdlib-$V.jar:$K/kotlin-script-runtime/$V/kotlin-script-runtime-$V.jar:$K/kotlin-daemon-embeddable/$V/kotlin-daemon-embeddable-$V.jar:$(ls $K/kotlin-reflect/*/kotlin-reflect-*.jar | head -1):$(ls ~/.m2/repository/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$(ls ~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | head -1)
java -Xmx6g -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -jvm-target 17 -no-reflect -nowarn \
  -Xplugin=$K/kotlin-parcelize-compiler/$V/kotlin-parcelize-compiler-$V.jar -Xnullability-annotations=@android.annotation:warn -cp "$CP" -d "$OUT/classes" @"$OUT/srcs.txt" > "$OUT/kt.log" 2>&1
status=$?
grep -E '^src/.*: error:' "$OUT/kt.log" > "$OUT/errors.txt"
echo "$(wc -l < "$OUT/srcs.txt") files, $(wc -l < "$OUT/errors.txt") Kotlin errors"
if [ $status -eq 0 ]; then
  grep '\.java$' "$OUT/srcs.txt" > "$OUT/java.txt"
  javac -nowarn -Xmaxerrs 5000 -encoding UTF-8 -proc:none -d "$OUT/classes" -cp "$OUT/classes:$CP" @"$OUT/java.txt" > "$OUT/javac.log" 2>&1
  echo "javac: $(grep -c ': error:' "$OUT/javac.log") errors"
fi
