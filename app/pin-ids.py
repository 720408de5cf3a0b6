#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every numeric resource id that the compiled code
takes from a holder class (a class of `static final int name = <id>;` constants), so aapt gives
that resource the same number."""
import os, re, sys

here = os.path.dirname(os.path.abspath(__file__))
src = os.path.join(here, '..', 'src', 'main', 'java')
TYPES = {0x03: 'array', 0x05: 'bool', 0x07: 'dimen', 0x08: 'drawable', 0x0b: 'id', 0x0c: 'integer',
         0x0e: 'layout', 0x0f: 'menu', 0x10: 'mipmap', 0x11: 'plurals', 0x12: 'raw'}
CONST = re.compile(r'(\w+)\s*=\s*(21[34]\d{7}|0x7[fF][0-9a-fA-F]{6})\s*;')
CHAIN = re.compile(r'(?<![\w.])\w+(?:\.\w+)+')

holders, files = {}, []
for root, _, names in os.walk(src):
    for n in names:
        if not n.endswith('.java'):
            continue
        path = os.path.join(root, n)
        rel = os.path.relpath(path, src)
        text = open(path, encoding='utf-8').read()
        consts = CONST.findall(text)
        if consts and 'AttrIds' not in n:
            holders[rel[:-5].replace('/', '.')] = dict((k, int(v, 0)) for k, v in consts)
        else:
            files.append((rel, text))

by_simple_name = {}
for cls in holders:
    by_simple_name.setdefault(cls.rsplit('.', 1)[1], []).append(cls)

# One pass a file over its dotted names: each prefix that is a holder (by full name, or by simple
# name where imported or in the same package) pins the id that the next part names.
pins, clashes = {}, []
for rel, text in files:
    pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)
    imports = set(re.findall(r'^import ([\w.]+);', text, re.M))
    for chain in CHAIN.findall(text):
        parts = chain.split('.')
        for k in range(1, len(parts)):
            ref, name = '.'.join(parts[:k]), parts[k]
            if ref in holders:
                classes = [ref]
            else:
                classes = [c for c in by_simple_name.get(ref, ()) if c in imports or c.rsplit('.', 1)[0] == pkg]
            for cls in classes:
                if name in holders[cls]:
                    value = holders[cls][name]
                    key = (TYPES[(value >> 16) & 0xff], name)
                    if pins.get(key, value) != value:
                        clashes.append('%s: %s.%s' % (rel, key, value))
                    pins[key] = value
if clashes:
    sys.exit('resource ids that clash:\n' + '\n'.join(clashes))
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Written by app/pin-ids.py from the holder classes that the compiled code reads. -->',
       '<resources>']
out += ['    <public type="%s" name="%s" id="0x%08x" />' % (t, n, v) for (t, n), v in sorted(pins.items(), key=lambda p: p[1])]
out.append('</resources>\n')
target = os.path.join(here, '..', 'src', 'main', 'res', 'values', 'public.xml')
open(target, 'w').write('\n'.join(out))
