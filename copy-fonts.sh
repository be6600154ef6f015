#!/usr/bin/env bash
# Builds target/assets: src/main/assets plus the fonts the editors name (fonts/luvNN.*) and list
# (font_typefaces/), as copies of Debian's DejaVu fonts (package fonts-dejavu-core).
set -euo pipefail
cd "$(dirname "$0")"
dejavu=/usr/share/fonts/truetype/dejavu
out=target/assets
rm -rf "$out"; mkdir -p "$out/fonts" "$out/font_typefaces"
cp -r src/main/assets/. "$out/"
faces=(DejaVuSans DejaVuSerif DejaVuSansMono DejaVuSans-Bold DejaVuSerif-Italic DejaVuSansCondensed-Oblique)
i=0
for name in $(grep -o 'fonts/luv[0-9]*\.[A-Za-z]*' src/main/java/com/aldevel/beautiful/scenery/photo/frames/scenery/editor/apps/Activity_Main.java); do
  cp "$dejavu/${faces[i % ${#faces[@]}]}.ttf" "$out/$name"
  i=$((i + 1))
done
for face in "${faces[@]:0:3}"; do cp "$dejavu/$face.ttf" "$out/font_typefaces/"; done
