#!/usr/bin/env bash
# Unpacks each copied library: an AAR to target/aar/<name>/ (its res/ and manifest serve aapt)
# with its classes.jar (and libs/*.jar) into target/classes; a jar straight into target/classes.
set -e
target=$1
mkdir -p "$target/classes" "$target/aar"
for f in "$target"/libraries/*; do
  name=$(basename "$f"); name=${name%.*}
  case "$f" in
    *.aar)
      dir="$target/aar/$name"
      [ -f "$dir/.done" ] && continue
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && jar xf "$f")
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
      done
      touch "$dir/.done";;
    *.jar) (cd "$target/classes" && jar xf "$f");;
  esac
done
rm -rf "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/"*.DSA
