#!/usr/bin/env bash
# Debian packages the Maven build calls: aapt + framework-res.apk (Android resources), unzip (AARs),
# fonts-dejavu-core (the fonts copy-fonts.sh copies into the assets).
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
   || [ ! -f /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q
  apt-get install -y -q aapt android-framework-res unzip fonts-dejavu-core
fi
