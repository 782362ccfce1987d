#!/usr/bin/env python3
"""Writes values/public.xml pinning every resource that an R$*.java file of the tree names and that
the linked res/ folders hold, to the number that R$ file gives (the ids the app runs with).
Usage: public_xml.py OUT_DIR RES_DIR..."""
import glob, os, re, sys
import xml.etree.ElementTree as ET

out, res_dirs = sys.argv[1], sys.argv[2:]
pinned = {}
for f in glob.glob('src/main/java/**/R$*.java', recursive=True):
    kind = f.rsplit('$', 1)[1][:-5]
    for name, num in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(f).read()):
        pinned.setdefault(kind, {})[name] = int(num, 0)

have = {}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'fraction': 'fraction'}
for res in res_dirs:
    for d in glob.glob(os.path.join(res, '*')):
        kind = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            if kind == 'values':
                try:
                    root = ET.parse(f).getroot()
                except ET.ParseError:
                    continue
                for e in root.iter():
                    t = e.get('type') if e.tag == 'item' else VALUE_TAGS.get(e.tag)
                    if t and e.get('name'):
                        have.setdefault(t, set()).add(e.get('name').replace('.', '_'))
            else:
                have.setdefault(kind, set()).add(os.path.basename(f).split('.')[0])

lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for kind, names in sorted(pinned.items()):
    for name, num in sorted(names.items(), key=lambda x: x[1]):
        if kind == 'id':
            lines.append(f'  <item type="id" name="{name}"/>')
        elif name not in have.get(kind, ()):
            continue
        lines.append(f'  <public type="{kind}" name="{name}" id="0x{num:08x}"/>')
lines.append('</resources>')
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
open(os.path.join(out, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
