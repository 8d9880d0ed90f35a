#!/usr/bin/env bash
# Installs the Debian packages the build and the stand-ins need: aapt with the API 29 framework resources (links
# the app's resources), tesseract-ocr with English and Simplified Chinese (read by the Baidu AI stand-in), and a
# CJK font (the tests draw the card and text images that the stand-in reads).
set -euo pipefail
need=()
for p in aapt android-framework-res tesseract-ocr tesseract-ocr-eng tesseract-ocr-chi-sim fonts-wqy-zenhei unzip; do
    dpkg -s "$p" >/dev/null 2>&1 || need+=("$p")
done
if [ ${#need[@]} -gt 0 ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
