#!/bin/bash
# Unpacks each AAR in $1: its classes (classes.jar and libs/*.jar) into $2, its res/, R.txt and manifest into $3/<name>.
set -e
aars=$1; classes=$2; res=$3
mkdir -p "$classes" "$res"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$res/$name"
  [ "$dir" -nt "$aar" ] && [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" 'res/*' R.txt AndroidManifest.xml classes.jar 'libs/*.jar' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
    # kotlinc finds top-level functions (viewModelScope, isVisible ...) through META-INF/*.kotlin_module
    [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; }
  done
  rm -f "$dir"/classes.jar; rm -rf "$dir"/libs
  touch "$dir/.done"
done
python3 "$(dirname "$0")/jetify.py" "$classes"
