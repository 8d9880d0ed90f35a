#!/usr/bin/env python3
"""Rewrites the unpacked AAR values files into the form Debian's aapt (AAPT1) accepts: <id> tags become
<item type="id">, an attribute listed twice in one declare-styleable is listed once, a framework attribute gets no
format of its own, and layouts name ids they use before defining them with @+id."""
import re, sys, pathlib

for f in pathlib.Path(sys.argv[1]).glob("*/res/values*/*.xml"):
    text = f.read_text(encoding="utf-8")
    new = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)

    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        f.write_text(new, encoding="utf-8")

for f in pathlib.Path(sys.argv[1]).glob("*/res/layout*/*.xml"):
    text = f.read_text(encoding="utf-8")
    if '"@id/' in text:
        f.write_text(text.replace('"@id/', '"@+id/'), encoding="utf-8")
